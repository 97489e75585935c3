// Stand-in for Drake Net's request functions (com.drake.net.NetCoroutine): Get/Post/Put start the
// request on the IO dispatcher and return a NetDeferred whose await() gives the converted reply.
// Each builds the request, lets NetConfig.requestInterceptor edit it, runs it with OkHttp and hands
// the response to the request's converter.
@file:OptIn(ExperimentalStdlibApi::class)

package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Only Get, Post and Put exist in this stub; Drake Net also offers Delete, Head, Options, Trace
 * and Patch with the same shape.
 */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Any?)? = null
): Deferred<M> = send(UrlRequest().apply { method = Method.GET }, path, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Any?)? = null
): Deferred<M> = send(BodyRequest().apply { method = Method.POST }, path, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Put(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Any?)? = null
): Deferred<M> = send(BodyRequest().apply { method = Method.PUT }, path, tag, block, typeOf<M>())

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <M, R : BaseRequest> CoroutineScope.send(request: R, path: String, tag: Any?, block: (R.() -> Any?)?, type: KType): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        ensureActive()
        execute(request, path, tag, block, type) as M
    })

@PublishedApi
internal fun <R : BaseRequest> CoroutineScope.execute(
    request: R,
    path: String,
    tag: Any?,
    block: (R.() -> Any?)?,
    type: KType
): Any? {
    request.setPath(path)
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(type)
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert(type.javaType, response)
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
