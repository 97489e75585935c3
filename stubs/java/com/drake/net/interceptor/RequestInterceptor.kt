// Stand-in for Drake Net's com.drake.net.interceptor.RequestInterceptor: edits each request before
// it is built (the app adds its device headers and token here).
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
