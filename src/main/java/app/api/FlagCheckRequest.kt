package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import outline.NetOutline
import xyz.dorvazo.hby.base.BaseResponse
import kotlin.reflect.typeOf

/**
 * Builds a request whose reply carries a boolean, runs it and converts the reply.
 */
class FlagCheckRequest(
    private val url: String,
    private val body: Any?,
    private val callback: ((j3.b_2) -> Unit)?
) {

    suspend fun execute(scope: CoroutineScope): BaseResponse<Boolean> {
        val request: j3.b_2 = NetOutline.newRequest(scope)
        request.d(url)
        // This matches FlagRequest.
        request.j = 5
        request.c(scope.coroutineContext[a7.e_2.q])
        request.e(body)
        callback?.invoke(request)
        if (c3.a_2.h != null) {
            x6.g_2.b(request)
        }
        // typeOf keeps the Boolean type argument that erasure would otherwise drop.
        m3.f_2.y(request.d, typeOf<BaseResponse<Boolean>>())
        val okHttpRequest: Request = request.b()
        // OkHttp's execute() blocks the current thread until the reply arrives.
        val response: Response = request.e.newCall(okHttpRequest).execute()
        try {
            return s2.a_2.l(response.request)
                .a(s5.n_2.h(typeOf<BaseResponse<Boolean>>(), false), response) as BaseResponse<Boolean>
        } catch (e: NetException) {
            // NetException passes through as is, so callers can tell network errors from
            // conversion errors.
            throw e
        } catch (e: Throwable) {
            // Anything else thrown while converting is wrapped with the response.
            throw ConvertException(response, cause = e)
        }
    }
}
