package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.TenantModel
import kotlin.reflect.typeOf

/**
 * Builds the current tenant request, runs it and converts the reply; the tenant may be null.
 */
class TenantRequest(
    private val url: String,
    private val body: Any?,
    private val callback: ((j3.a_2) -> Unit)?
) {

    suspend fun execute(scope: CoroutineScope): BaseResponse<TenantModel?> {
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
        // The type passed here is TenantModel? (nullable), so a reply without a tenant is expected
        // and not treated as an error.
        m3.f_2.y(request.d, typeOf<BaseResponse<TenantModel?>>())
        val okHttpRequest: Request = request.b()
        // OkHttp's execute() blocks this thread until the reply arrives.
        val response: Response = request.e.newCall(okHttpRequest).execute()
        try {
            return s2.a_2.l(response.request)
                .a(s5.n_2.h(typeOf<BaseResponse<TenantModel?>>(), false), response) as BaseResponse<TenantModel?>
        } catch (e: NetException) {
            // Network errors are rethrown unchanged rather than wrapped.
            throw e
        } catch (e: Throwable) {
            // Other conversion failures are wrapped with the response attached.
            throw ConvertException(response, cause = e)
        }
    }
}
