/*
 * Sends one blocking POST whose reply is converted to a BaseResponse<Boolean>. The steps are
 * identical to FlagCheckRequest: configure a BodyRequest, let the callback adjust it, record the
 * target type, run the OkHttp call synchronously and convert the response.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response

import xyz.dorvazo.hby.base.BaseResponse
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
import upload.PopupManager

/**
 * Builds a request whose reply carries a boolean, runs it and converts the reply.
 */
class FlagRequest(
    private val url: String,
    private val body: Any?,
    private val callback: ((BodyRequest) -> Any?)?
) {

    suspend fun execute(scope: CoroutineScope) : BaseResponse<Boolean> {
        // Stops before any network work if the calling scope has been cancelled.
        scope.coroutineContext.ensureActive()
        val request: BodyRequest = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        // The body argument becomes the request tag, not the POST payload.
        request.tag(body)
        callback?.invoke(request)
        if (NetConfig.requestInterceptor != null) {
            PopupManager.addDeviceInfo(request)
        }
        // typeOf keeps the Boolean type argument at runtime, which javaType turns into the Type
        // given to onConvert.
        request.okHttpRequest.setKType(typeOf<BaseResponse<Boolean>>())
        val okHttpRequest: Request = request.buildRequest()
        val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert(typeOf<BaseResponse<Boolean>>().javaType, response) as BaseResponse<Boolean>
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // The response is attached to the ConvertException so handlers can inspect what failed
            // to convert.
            throw ConvertException(response, cause = e)
        }
    }

}
