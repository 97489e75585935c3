// Stand-in for Drake Net's com.drake.net.exception.NetSocketTimeoutException: the request timed out.
package com.drake.net.exception

import okhttp3.Request

class NetSocketTimeoutException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)
