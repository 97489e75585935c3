// Stand-in for Drake Net's com.drake.net.interceptor.NetOkHttpInterceptor: keeps the call in
// NetConfig.runningCalls while it runs and turns connection failures into Net's exceptions.
package com.drake.net.interceptor

import com.drake.net.NetConfig
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetSocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException

object NetOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ref = WeakReference(chain.call())
        NetConfig.runningCalls.add(ref)
        try {
            return chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(chain.request(), e.message, e)
        } catch (e: ConnectException) {
            throw NetConnectException(chain.request(), e.message, e)
        } finally {
            NetConfig.runningCalls.remove(ref)
        }
    }
}
