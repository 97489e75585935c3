// Stand-in for Drake Net's com.drake.net.exception.ConvertException: the reply could not be converted to the wanted type.
package com.drake.net.exception

import okhttp3.Response

class ConvertException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : NetException(response.request, message, cause)
