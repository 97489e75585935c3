// Stand-in for Drake Net's com.drake.net.exception.HttpFailureException: the request failed before a reply came.
package com.drake.net.exception

import okhttp3.Request

class HttpFailureException @JvmOverloads constructor(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)
