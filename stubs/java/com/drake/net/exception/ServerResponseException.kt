// Stand-in for Drake Net's com.drake.net.exception.ServerResponseException: the server failed (5xx or any unexpected status).
package com.drake.net.exception

import okhttp3.Response

class ServerResponseException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : NetException(response.request, message, cause)
