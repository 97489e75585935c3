// Stand-in for Drake Net's com.drake.net.exception.RequestParamsException: the server refused the request (4xx).
package com.drake.net.exception

import okhttp3.Response

class RequestParamsException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : NetException(response.request, message, cause)
