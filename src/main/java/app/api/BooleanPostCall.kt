package app.api

import app.types.TypeHelper
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse

suspend fun booleanPostCall(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: IntervalCallback? = null
): BaseResponse<Boolean> {
    val builder = scope.createBodyBuilder()
    builder.setPath(url)
    builder.method = 5
    builder.setContext(scope.coroutineContext[MessagePushHelper.contextKey])
    builder.setParams(params)
    // Invoked after path, method and params, so its settings win.
    callback?.invoke(builder)
    NetConfig.deviceInfo?.let {
        PopupManager.addDeviceInfo(builder)
    }
    val tag = builder.tag
    RequestTag.setType(
        tag,
        Boolean::class.java.wrappedTypeIn(BaseResponse::class.java)
    )
    val request = builder.build()
    val response = builder.client.newCall(request).execute()
    return try {
        val request2 = response.request
        val converter = request2.converter()
        // Computed inside the try, so errors here become ConvertException as well.
        val dataType = computeJavaType(
            TypeHelper.typeOf(
                BaseResponse::class.java,
                MessagePushHelper.wrapFlow(
                    TypeHelper.projectionOf(
                        Boolean::class.java
                    )
                )
            ), false
        )

        // With erased generics, only the BaseResponse part of this cast is checked.
        converter.convert(dataType, response) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // NetException passes through as is; other failures keep the response.
        throw ConvertException(response, cause = e)
    }
}
