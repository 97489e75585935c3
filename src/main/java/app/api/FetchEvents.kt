package app.api

import app.types.TypeHelper
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.EventModel

suspend fun fetchEvents(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: IntervalCallback? = null
): BaseResponse<MutableList<EventModel>> {
    // Throws if the scope is already cancelled, before anything is sent.
    scope.ensureActive()
    val builder = InfoBuilder()
    builder.setPath(url)
    builder.method = 1
    builder.setContext(scope.coroutineContext[MessagePushHelper.contextKey])
    builder.setParams(params)
    // Invoked after the other setters, so it can override path, method or params.
    callback?.invoke(builder)

    NetConfig.deviceInfo?.let {
        PopupManager.addDeviceInfo(builder)
    }

    // BaseResponse<MutableList<EventModel>>
    val dataType = TypeHelper.typeOf(
        BaseResponse::class.java,
        MessagePushHelper.wrapFlow(
            TypeHelper.projection(
                TypeHelper.typeOf(
                    MutableList::class.java,
                    MessagePushHelper.wrapFlow(TypeHelper.projectionOf(EventModel::class.java))
                )
            )
        )
    )

    val tag = builder.tag
    // The response type rides on the tag, so it is set before build.
    RequestTag.setType(tag, dataType)

    val request = builder.build()
    val response = builder.client.newCall(request).execute()
    return try {
        response.request.converter().convert(computeJavaType(dataType, false), response) as BaseResponse<MutableList<EventModel>>
    } catch (netEx: NetException) {
        throw netEx
    } catch (e: Throwable) {
        // Any failure that is not a NetException is wrapped with the response attached.
        throw ConvertException(response, cause = e)
    }
}
