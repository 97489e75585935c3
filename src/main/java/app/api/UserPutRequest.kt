/*
 * Sends a PUT whose reply is converted into a BaseResponse<UserModel>, using the same steps as the
 * Boolean helpers but with a UserModel result type.
 */
package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import upload.PopupManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.UserModel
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
suspend fun CoroutineScope.UserPutRequest(url: String, body: Any? = null, block: (BodyRequest.() -> Any?)? = null): BaseResponse<UserModel> {
    coroutineContext.ensureActive()
    val builder = BodyRequest()
    builder.setPath(url)
    builder.method = Method.PUT
    builder.setGroup(coroutineContext[CoroutineExceptionHandler])
    builder.tag(body)
    // The block runs after the defaults, so it may change the path, method or other settings; its
    // return value is ignored.
    block?.invoke(builder)
    if (NetConfig.requestInterceptor != null) {
        PopupManager.addDeviceInfo(builder)
    }
    // The same type is computed twice: here as a KType for the request, and again below as a Java
    // type for onConvert. Both must name BaseResponse<UserModel>, or the cast below can fail and
    // surface as ConvertException.
    val typeToken: KType = typeOf<BaseResponse<UserModel>>()
    builder.okHttpRequest.setKType(typeToken)
    val request: Request = builder.buildRequest()
    val response: Response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter().onConvert(
            typeOf<BaseResponse<UserModel>>().javaType,
            response
        ) as BaseResponse<UserModel>
    } catch (e1: NetException) {
        throw e1
    } catch (e2: Throwable) {
        throw ConvertException(response, cause = e2)
    }
}
