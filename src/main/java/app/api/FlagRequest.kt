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
class FlagRequest(
    private val url: String,
    private val body: Any?,
    private val callback: ((j3.b_2) -> Unit)?
) {

    suspend fun execute(scope: CoroutineScope) : BaseResponse<Boolean> {
        val request: j3.b_2 = NetOutline.newRequest(scope)
        request.d(url)
        // Both the field value and the request type differ from the list and tenant requests.
        request.j = 5
        request.c(scope.coroutineContext[a7.e_2.q])
        request.e(body)
        callback?.invoke(request)
        if (c3.a_2.h != null) {
            x6.g_2.b(request)
        }
        // typeOf passes the full BaseResponse<Boolean> type; a class literal would drop the
        // Boolean argument.
        m3.f_2.y(request.d, typeOf<BaseResponse<Boolean>>())
        val okHttpRequest: Request = request.b()
        // OkHttp's execute() blocks this thread until the reply arrives.
        val response: Response = request.e.newCall(okHttpRequest).execute()
        try {
            return s2.a_2.l(response.request)
                .a(s5.n_2.h(typeOf<BaseResponse<Boolean>>(), false), response) as BaseResponse<Boolean>
        } catch (e: NetException) {
            // Network errors pass through unchanged instead of becoming ConvertException.
            throw e
        } catch (e: Throwable) {
            // Other failures during conversion are wrapped with the response attached.
            throw ConvertException(response, cause = e)
        }
    }

}
