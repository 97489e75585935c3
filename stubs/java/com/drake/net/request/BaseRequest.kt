// Stand-in for Drake Net's com.drake.net.request.BaseRequest: builds one OkHttp request (URL,
// method, headers, tags) and holds the client that runs it.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.exception.URLParseException
import com.drake.net.tag.NetTag
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

abstract class BaseRequest {
    protected var httpUrl: HttpUrl.Builder? = null

    open var method: Method = Method.GET

    var okHttpRequest: Request.Builder = Request.Builder()

    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** A full http(s) URL is taken as is; anything else is put after NetConfig.host. */
    fun setPath(path: String?) {
        val url = if (path != null && (path.startsWith("http://", true) || path.startsWith("https://", true))) {
            path
        } else {
            NetConfig.host + (path ?: "")
        }
        httpUrl = url.toHttpUrlOrNull()?.newBuilder() ?: throw URLParseException(url)
    }

    fun setGroup(id: Any?) {
        okHttpRequest.tag(NetTag.RequestGroup::class.java, NetTag.RequestGroup(id))
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    protected open fun requestBody(): RequestBody? = null

    open fun buildRequest(): Request {
        val url = httpUrl ?: throw URLParseException("No path set")
        return okHttpRequest.method(method.name, requestBody()).url(url.build()).build()
    }
}
