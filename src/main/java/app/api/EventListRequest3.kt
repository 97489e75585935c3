/*
 * Issues a GET through a UrlRequest and converts the reply into a BaseResponse holding a mutable
 * list of EventModel. The steps run in a fixed order: basic setup, the caller's block, optional
 * device info, the type token, a blocking execute, then conversion with errors wrapped.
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
import xyz.dorvazo.hby.vm.model.EventModel

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.EventListRequest3(
    url: String?,
    body: Any?,
    block: ((UrlRequest) -> Any?)?
): BaseResponse<MutableList<EventModel>> {
    coroutineContext.ensureActive()
    val builder: UrlRequest = UrlRequest()
    builder.setPath(url)
    builder.method = Method.GET
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    // The body argument is attached only as the request tag and is not written into the URL here.
    builder.tag(body)
    block?.invoke(builder)
    if (NetConfig.requestInterceptor != null) {
        PopupManager.addDeviceInfo(builder)
    }
    val typeToken = typeOf<BaseResponse<MutableList<EventModel>>>()
    builder.okHttpRequest.setKType(typeToken)
    val request = builder.buildRequest()
    // execute() blocks until the response arrives, which is why LocationsLoader calls this from an
    // async on Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return (response.request.converter().onConvert(typeToken.javaType, response)) as BaseResponse<MutableList<EventModel>>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any failure other than NetException, including a failed cast to BaseResponse, becomes a
        // ConvertException that carries the response.
        throw ConvertException(response, null, e)
    }
}
