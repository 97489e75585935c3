// Stand-in for Drake Net's com.drake.net.exception.NetworkingException: no network is available.
package com.drake.net.exception

import okhttp3.Request

class NetworkingException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)
