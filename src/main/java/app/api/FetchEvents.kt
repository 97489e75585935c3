/*
 * Fetches the event list with a GET request and converts the reply into
 * BaseResponse<MutableList<EventModel>>. It checks the scope for cancellation and builds a
 * UrlRequest. The caller's callback may then adjust it, and device info is added if a request
 * interceptor is configured. The request then runs on the calling thread, and failures that are
 * not NetException are wrapped in ConvertException.
 */
package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import com.drake.net.NetConfig
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import upload.PopupManager
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.EventModel

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchEvents(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: ((UrlRequest) -> Any?)? = null
): BaseResponse<MutableList<EventModel>> {
    scope.ensureActive()
    val builder = UrlRequest()
    builder.setPath(url)
    builder.method = Method.GET
    builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    builder.tag(params)
    // The callback runs after the defaults are set, so it can replace path, method or tag.
    callback?.invoke(builder)

    NetConfig.requestInterceptor?.let {
        PopupManager.addDeviceInfo(builder)
    }

    // BaseResponse<MutableList<EventModel>>
    val dataType = typeOf<BaseResponse<MutableList<EventModel>>>()

    val requestBuilder = builder.okHttpRequest
    requestBuilder.setKType(dataType)

    val request = builder.buildRequest()
    // execute() blocks until the reply arrives; eventsLoader runs this on Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()
    return try {
        response.request.converter().onConvert(dataType.javaType, response) as BaseResponse<MutableList<EventModel>>
    } catch (netEx: NetException) {
        throw netEx
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
