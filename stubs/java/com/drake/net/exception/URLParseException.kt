// Stand-in for Drake Net's com.drake.net.exception.URLParseException: the path is not a valid URL.
package com.drake.net.exception

class URLParseException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
