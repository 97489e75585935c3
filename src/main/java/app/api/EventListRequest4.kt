package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import upload.PopupManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.EventModel
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.EventListRequest4(
    url: String,
    body: Any? = null,
    dataIntervalCallback: (j3.d_2.() -> Unit)? = null
): BaseResponse<MutableList<EventModel>> {
    m3.b_2.h(coroutineContext)
    val requestIntervalFragment = j3.d_2()
    requestIntervalFragment.d(url)
    requestIntervalFragment.c = 1
    requestIntervalFragment.c(coroutineContext[a7.e_2.q])
    requestIntervalFragment.e(body)
    // The caller's block runs after the defaults above are set, so it can override the url, body
    // or other settings before the conditional PopupManager.intercept call.
    dataIntervalCallback?.invoke(requestIntervalFragment)
    if (c3.a_2.h != null) {
        PopupManager.intercept(requestIntervalFragment)
    }
    val byteString: KType = typeOf<BaseResponse<MutableList<EventModel>>>()
    m3.f_2.y(requestIntervalFragment.d, byteString)
    val request: Request = requestIntervalFragment.b()
    // OkHttp's execute() blocks, so this suspend function holds its thread until the response
    // arrives.
    val response: Response = requestIntervalFragment.e.newCall(request).execute()
    return try {
        s2.a_2.l(response.request()).a(
            typeOf<BaseResponse<MutableList<EventModel>>>().javaType,
            response
        ) as BaseResponse<MutableList<EventModel>>
    } catch (e1: NetException) {
        // Rethrown unchanged, so network errors are not wrapped again by the catch-all below.
        throw e1
    } catch (e2: Throwable) {
        // Any other failure while reading the body becomes a ConvertException that keeps the
        // response.
        throw ConvertException(response, cause = e2)
    }
}
