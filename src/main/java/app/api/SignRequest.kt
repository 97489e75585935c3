/*
 * POSTs to the given path and converts the reply into a BaseResponse of SignModel. The steps are a
 * cancellation check, builder setup, the caller's block, optional device info, the type token, a
 * blocking execute and then conversion.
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
import xyz.dorvazo.hby.vm.model.SignModel

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.SignRequest(
    url: String?,
    body: Any?,
    block: ((BodyRequest) -> Any?)?
): BaseResponse<SignModel> {
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    // The group is the context's CoroutineExceptionHandler, or null when none is installed.
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(body)
    block?.invoke(builder)
    if (NetConfig.requestInterceptor != null) {
        PopupManager.addDeviceInfo(builder)
    }
    val typeToken = typeOf<BaseResponse<SignModel>>()
    builder.okHttpRequest.setKType(typeToken)
    val request = builder.buildRequest()
    // This blocks the calling thread, so SignStatusLoader runs it on Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return (response.request.converter().onConvert(typeToken.javaType, response)) as BaseResponse<SignModel>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Conversion failures are wrapped together with the response, and a NetException is
        // rethrown as it is.
        throw ConvertException(response, null, e)
    }
}
