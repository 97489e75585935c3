/*
 * Performs one blocking GET and turns the reply into a BaseResponse<AppVersionModel>. execute sets
 * up a UrlRequest, lets the callback adjust it, records the expected type, runs the OkHttp call on
 * the calling thread and hands the reply to the request's converter. The file-level opt-in is
 * needed for typeOf(...).javaType.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.AppVersionModel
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
 * Builds the app version request, runs it and converts the reply.
 */
class AppVersionRequest(private val url: String, private val body: Any?, private val callback: ((UrlRequest) -> Any?)?) {

    suspend fun execute(scope: CoroutineScope): BaseResponse<AppVersionModel> {
        // Throws CancellationException if the scope is already cancelled, so nothing is built or
        // sent.
        scope.coroutineContext.ensureActive()
        val request: UrlRequest = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(body)
        // The callback runs after path, method, group and tag are set, so it can change any of
        // them.
        callback?.invoke(request)
        if (NetConfig.requestInterceptor != null) {
            PopupManager.addDeviceInfo(request)
        }
        request.okHttpRequest.setKType(typeOf<BaseResponse<AppVersionModel>>())
        val okHttpRequest: Request = request.buildRequest()
        val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert(typeOf<BaseResponse<AppVersionModel>>().javaType, response) as BaseResponse<AppVersionModel>
        } catch (e: NetException) {
            // A NetException keeps its own type, while any other failure, including a failed cast
            // of the converted value, is wrapped in a ConvertException that carries the response.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

}
