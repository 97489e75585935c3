/*
 * Performs one blocking GET and converts the reply into a BaseResponse holding a
 * MutableList<EventModel>. RejectJoinReasonsLoader uses it for the refusal reasons. The request is
 * configured, optionally adjusted by the callback, typed, executed synchronously and converted, in
 * that order.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.api

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.EventModel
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
 * Builds the event list request, runs it and converts the reply.
 */
class EventListRequest (
    private val url: String,
    private val body: Any?,
    private val callback: ((UrlRequest) -> Any?)?
) {

    suspend fun execute(scope: CoroutineScope): BaseResponse<MutableList<EventModel>> {
        scope.coroutineContext.ensureActive()
        val request: UrlRequest = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        // The group is the scope's CoroutineExceptionHandler element, which is null when the
        // context holds none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(body)
        callback?.invoke(request)
        if (NetConfig.requestInterceptor != null) {
            PopupManager.addDeviceInfo(request)
        }
        // The type is recorded on the request before buildRequest, so it travels with the built
        // Request that the converter later reads from response.request.
        request.okHttpRequest.setKType(typeOf<BaseResponse<MutableList<EventModel>>>())
        val okHttpRequest: Request = request.buildRequest()
        // execute() blocks the thread until the reply arrives, which is why the shown caller runs
        // this inside an async on Dispatchers.IO.
        val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            return response.request.converter()
                .onConvert(typeOf<BaseResponse<MutableList<EventModel>>>().javaType, response) as BaseResponse<MutableList<EventModel>>
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Conversion errors other than NetException become a ConvertException tied to this
            // response.
            throw ConvertException(response, cause = e)
        }
    }

}
