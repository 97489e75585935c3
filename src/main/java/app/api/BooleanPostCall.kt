/*
 * Sends a POST and converts the reply into BaseResponse<Boolean>, in the same steps as
 * booleanApiCall. It builds a BodyRequest, lets the callback adjust it and adds device info when
 * an interceptor is set. It then executes the request on the calling thread, which blocks, and
 * converts the result.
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
suspend fun booleanPostCall(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: ((BodyRequest) -> Any?)? = null
): BaseResponse<Boolean> {
    scope.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.POST
    builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    builder.tag(params)
    callback?.invoke(builder)
    NetConfig.requestInterceptor?.let {
        PopupManager.addDeviceInfo(builder)
    }
    val requestBuilder = builder.okHttpRequest
    // Records the expected result type on the OkHttp builder; the same type is passed again to
    // onConvert below, so the two must stay in step.
    requestBuilder.setKType(typeOf<BaseResponse<Boolean>>())
    val request = builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    return try {
        val request2 = response.request
        val converter = request2.converter()
        val dataType = typeOf<BaseResponse<Boolean>>().javaType

        converter.onConvert(dataType, response) as BaseResponse<Boolean>
    } catch (e: NetException) {
        // Library errors pass through as they are; every other failure during conversion is
        // wrapped with the response attached.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
