// Stand-in for Drake Net's com.drake.net.exception.DownloadFileException: the reply could not be saved as a file.
package com.drake.net.exception

import okhttp3.Response

class DownloadFileException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null
) : NetException(response.request, message, cause)
