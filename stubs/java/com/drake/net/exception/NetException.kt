// Stand-in for Drake Net's com.drake.net.exception.NetException: the base of every request failure; carries the request.
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

open class NetException @JvmOverloads constructor(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
