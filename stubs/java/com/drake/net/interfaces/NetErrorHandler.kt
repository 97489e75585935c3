// Stand-in for Drake Net's com.drake.net.interfaces.NetErrorHandler: told of every failed request.
package com.drake.net.interfaces

fun interface NetErrorHandler {
    fun onError(e: Throwable)
}
