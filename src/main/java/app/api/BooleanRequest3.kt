/*
 * Sends a POST request made from a path, a tag and an optional caller block, and converts the
 * reply into a BaseResponse of Boolean. The network call is synchronous, so it must not run on the
 * main thread.
 */
package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import upload.PopupManager
import xyz.dorvazo.hby.base.BaseResponse

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.BooleanRequest3(
    url: String?,
    body: Any?,
    block: ((BodyRequest) -> Any?)?
): BaseResponse<Boolean> {
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    // The group is the context's CoroutineExceptionHandler, which is null when the context holds
    // none.
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(body)
    block?.invoke(builder)
    // Device info is added only when NetConfig has a request interceptor set.
    if (NetConfig.requestInterceptor != null) {
        PopupManager.addDeviceInfo(builder)
    }
    val typeToken = typeOf<BaseResponse<Boolean>>()
    // Stores the expected type on the OkHttp request so the converter can read it; the same
    // typeToken is also passed to onConvert below.
    builder.okHttpRequest.setKType(typeToken)
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return (response.request.converter().onConvert(typeToken.javaType, response)) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
