/*
 * Sends a PUT and converts the reply into BaseResponse<Boolean>. It follows the same steps as
 * booleanPostCall, and the HTTP method is the only difference. The callback can still override the
 * method, because it runs after the method is set.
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
suspend fun booleanPutCall(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: ((BodyRequest) -> Any?)? = null
): BaseResponse<Boolean> {
    scope.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    // PUT is set before the callback is invoked, so a callback that assigns another method wins.
    builder.method = Method.PUT
    builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    builder.tag(params)
    callback?.invoke(builder)
    NetConfig.requestInterceptor?.let {
        PopupManager.addDeviceInfo(builder)
    }
    val requestBuilder = builder.okHttpRequest
    requestBuilder.setKType(typeOf<BaseResponse<Boolean>>())
    val request =
        builder.buildRequest()
    val response = builder.okHttpClient.newCall(request).execute()
    return try {
        // The converter is read back from the executed request, so it is the one attached while
        // building, including any change the callback made.
        response.request.converter()
            .onConvert(
                typeOf<BaseResponse<Boolean>>().javaType,
                response
            ) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
