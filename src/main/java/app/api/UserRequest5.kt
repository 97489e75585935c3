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

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.UserRequest5(url: String, body: Any? = null, dataIntervalCallback: (j3.b_2.() -> Unit)? = null): BaseResponse<UserModel> {
    val requestIntervalFragment = a.a_2.i(this)
    requestIntervalFragment.d(url)
    requestIntervalFragment.j = 7
    requestIntervalFragment.c(coroutineContext[a7.e_2.q])
    requestIntervalFragment.e(body)
    // The caller's block runs after the defaults above, so it can replace the url, body or tag
    // value before the conditional intercept.
    dataIntervalCallback?.invoke(requestIntervalFragment)
    if (c3.a_2.h != null) {
        PopupManager.intercept(requestIntervalFragment)
    }
    val type = xyz.dorvazo.hby.vm.model.UserModel::class.java
    val byteString: KType = a.a_2.y(type, BaseResponse::class.java)
    m3.f_2.y(requestIntervalFragment.d, byteString)
    val request: Request = requestIntervalFragment.b()
    // OkHttp's execute() blocks, so this suspend call holds its thread until the response arrives.
    val response: Response = requestIntervalFragment.e.newCall(request).execute()
    try {
        return s2.a_2.l(response.request()).a(
            typeOf<BaseResponse<UserModel>>().javaType,
            response
        ) as BaseResponse<UserModel>
    } catch (e1: NetException) {
        // Rethrown unchanged so network errors keep their own type.
        throw e1
    } catch (e2: Throwable) {
        // Every other failure while converting the user body becomes a ConvertException that
        // carries the response.
        throw ConvertException(response, cause = e2)
    }
}
