// Stand-in for Drake Net's com.drake.net.NetConfig (Net 3.x is not served here): the global
// settings this app sets and reads, under their real names.
package com.drake.net

import android.app.Application
import com.drake.net.cache.ForceCache
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.NetOkHttpInterceptor
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.Call
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

object NetConfig {
    lateinit var app: Application

    /** Put before every path that is not a full http(s) URL. */
    @JvmField
    var host: String = ""

    @JvmField
    var okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(NetOkHttpInterceptor).build()

    @JvmField
    var forceCache: ForceCache? = null

    @JvmField
    var debug: Boolean = false

    @JvmField
    var TAG: String = "NET_LOG"

    /** Calls in flight, added and removed by NetOkHttpInterceptor. */
    @JvmField
    val runningCalls: ConcurrentLinkedQueue<WeakReference<Call>> = ConcurrentLinkedQueue()

    @JvmField
    var requestInterceptor: RequestInterceptor? = null

    @JvmField
    var converter: NetConverter = NetConverter.DEFAULT

    @JvmField
    var errorHandler: NetErrorHandler = NetErrorHandler { it.printStackTrace() }
}
