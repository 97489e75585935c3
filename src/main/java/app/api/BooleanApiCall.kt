/*
 * Sends a POST to the given path through the Net library's OkHttp client and converts the reply
 * into a BaseResponse<Boolean>. The request is set up on a BodyRequest first. The caller's
 * callback may then change it, and device info is added when a request interceptor is configured.
 * Only after that is the request built and run on the calling thread.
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
import xyz.dorvazo.hby.base.BaseResponse

@OptIn(ExperimentalStdlibApi::class)
suspend fun booleanApiCall(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: ((BodyRequest) -> Any?)? = null
): BaseResponse<Boolean> {
    // Throws if the scope is already cancelled, so no request is built or sent for abandoned work.
    scope.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    builder.tag(params)
    // Runs after path, method, group and tag are set, so the callback can override any of them.
    callback?.invoke(builder)
    NetConfig.requestInterceptor?.let {
        PopupManager.addDeviceInfo(builder)
    }
    val requestBuilder = builder.okHttpRequest
    requestBuilder.setKType(typeOf<BaseResponse<Boolean>>())
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    return try {
        val request2 = response.request
        val converter = request2.converter()
        val dataType = typeOf<BaseResponse<Boolean>>().javaType

        converter.onConvert(dataType, response) as BaseResponse<Boolean>
    } catch (e: NetException) {
        // NetException is rethrown unchanged; any other conversion failure becomes a
        // ConvertException that carries the response.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
