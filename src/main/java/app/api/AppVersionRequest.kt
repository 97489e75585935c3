package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.AppVersionModel
import kotlin.reflect.typeOf

/**
 * Builds the app version request, runs it and converts the reply.
 */
class AppVersionRequest(private val url: String, private val body: Any?, private val callback: ((j3.a_2) -> Unit)?) {

    suspend fun execute(scope: CoroutineScope): BaseResponse<AppVersionModel> {
        m3.b_2.h(scope.coroutineContext)
        val request: j3.a_2 = j3.d_2()
        request.d(url)
        request.c = 1
        request.c(scope.coroutineContext[a7.e_2.q])
        request.e(body)
        callback?.invoke(request)
        if (c3.a_2.h != null) {
            x6.g_2.b(request)
        }
        // typeOf keeps the AppVersionModel argument, which a class literal would erase.
        m3.f_2.y(request.d, typeOf<BaseResponse<AppVersionModel>>())
        val okHttpRequest: Request = request.b()
        // OkHttp's execute() blocks the current thread until the reply arrives.
        val response: Response = request.e.newCall(okHttpRequest).execute()
        try {
            return s2.a_2.l(response.request)
                .a(s5.n_2.h(typeOf<BaseResponse<AppVersionModel>>(), false), response) as BaseResponse<AppVersionModel>
        } catch (e: NetException) {
            // NetException is rethrown as is, never wrapped as a conversion error.
            throw e
        } catch (e: Throwable) {
            // Every other failure while converting becomes ConvertException carrying the response.
            throw ConvertException(response, cause = e)
        }
    }

}
