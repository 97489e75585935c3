// Stand-in for Drake Net's com.drake.net.exception.NoCacheException: no cached reply exists.
package com.drake.net.exception

import okhttp3.Request

class NoCacheException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)
