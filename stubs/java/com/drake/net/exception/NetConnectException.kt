// Stand-in for Drake Net's com.drake.net.exception.NetConnectException: the server could not be reached.
package com.drake.net.exception

import okhttp3.Request

class NetConnectException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)
