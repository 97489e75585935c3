/*
 * Performs one blocking GET for the current tenant and converts the reply to a
 * BaseResponse<TenantModel?>. TenantUpdateRequest calls it on the IO dispatcher. The request is
 * configured, adjusted by the callback, typed, executed and converted in sequence.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.TenantModel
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
import upload.PopupManager

/**
 * Builds the current tenant request, runs it and converts the reply; the tenant may be null.
 */
class TenantRequest(
    private val url: String,
    private val body: Any?,
    private val callback: ((UrlRequest) -> Any?)?
) {

    suspend fun execute(scope: CoroutineScope): BaseResponse<TenantModel?> {
        // Cancellation is checked once here; the blocking call below does not check it again.
        scope.coroutineContext.ensureActive()
        val request: UrlRequest = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(body)
        callback?.invoke(request)
        if (NetConfig.requestInterceptor != null) {
            PopupManager.addDeviceInfo(request)
        }
        // The nullable type argument lets a reply without a tenant convert to a response whose
        // data is null.
        request.okHttpRequest.setKType(typeOf<BaseResponse<TenantModel?>>())
        val okHttpRequest: Request = request.buildRequest()
        // Runs synchronously on the caller's thread, so this must be called off the main thread.
        val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert(typeOf<BaseResponse<TenantModel?>>().javaType, response) as BaseResponse<TenantModel?>
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // A cast or parsing failure surfaces as a ConvertException rather than a raw
            // exception.
            throw ConvertException(response, cause = e)
        }
    }
}
