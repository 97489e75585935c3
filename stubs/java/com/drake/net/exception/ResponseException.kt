// Stand-in for Drake Net's com.drake.net.exception.ResponseException: the reply says the request failed; the message is the server's.
package com.drake.net.exception

import okhttp3.Response

class ResponseException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : NetException(response.request, message, cause)
