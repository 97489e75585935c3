/*
 * Loads a list of EventModel items with a GET request and returns the converted
 * BaseResponse<MutableList<EventModel>>. Unlike the body helpers, it builds a UrlRequest, so the
 * caller's block receives a UrlRequest rather than a BodyRequest. Otherwise it runs the same steps
 * in the same order: cancellation check, defaults, block, optional device info, synchronous
 * execute and conversion.
 */
package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import upload.PopupManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.EventModel
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.EventListRequest4(
    url: String,
    body: Any? = null,
    block: (UrlRequest.() -> Any?)? = null
): BaseResponse<MutableList<EventModel>> {
    coroutineContext.ensureActive()
    val builder = UrlRequest()
    builder.setPath(url)
    builder.method = Method.GET
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(body)
    // The caller's block runs after the defaults above are set, so it can override the url, body
    // or other settings before the conditional PopupManager.addDeviceInfo call.
    block?.invoke(builder)
    // Device info is added only when NetConfig has a request interceptor set, and only after the
    // caller's block, so it works on the builder as the block left it.
    if (NetConfig.requestInterceptor != null) {
        PopupManager.addDeviceInfo(builder)
    }
    val typeToken: KType = typeOf<BaseResponse<MutableList<EventModel>>>()
    builder.okHttpRequest.setKType(typeToken)
    val request: Request = builder.buildRequest()
    val response: Response = builder.okHttpClient.newCall(request).execute()
    // The try is used as an expression that returns the converted value. Conversion failures leave
    // as ConvertException, while a NetException passes through unchanged.
    return try {
        response.request.converter().onConvert(
            typeOf<BaseResponse<MutableList<EventModel>>>().javaType,
            response
        ) as BaseResponse<MutableList<EventModel>>
    } catch (e1: NetException) {
        throw e1
    } catch (e2: Throwable) {
        throw ConvertException(response, cause = e2)
    }
}
