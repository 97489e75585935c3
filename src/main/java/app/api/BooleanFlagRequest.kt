/*
 * Builds a POST request, lets the caller adjust it, sends it synchronously through OkHttp and
 * converts the reply into a BaseResponse of Boolean. The send blocks its thread, so callers run it
 * inside an async block on Dispatchers.IO.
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
suspend fun CoroutineScope.BooleanFlagRequest(
    url: String?,
    body: Any?,
    block: ((BodyRequest) -> Any?)?
): BaseResponse<Boolean> {
    // Throws CancellationException if the coroutine is already cancelled, before any request is
    // built or sent.
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(body)
    // Runs after the defaults are set, so the caller's block can override the path, method or tag.
    block?.invoke(builder)
    if (NetConfig.requestInterceptor != null) {
        PopupManager.addDeviceInfo(builder)
    }
    val typeToken = typeOf<BaseResponse<Boolean>>()
    builder.okHttpRequest.setKType(typeToken)
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return (response.request.converter().onConvert(typeToken.javaType, response)) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Failures other than NetException are wrapped in a ConvertException with the response
        // attached, while a NetException passes through unchanged.
        throw ConvertException(response, null, e)
    }
}
