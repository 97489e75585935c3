package app.api

import app.types.TypeHelper
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse

suspend fun booleanGetCall(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: IntervalCallback? = null
): BaseResponse<Boolean> {
    val builder = scope.createBodyBuilder()
    builder.setPath(url)
    builder.method = 7
    builder.setContext(scope.coroutineContext[MessagePushHelper.contextKey])
    builder.setParams(params)
    // Runs after path, method and params are set, so it may override them.
    callback?.invoke(builder)
    NetConfig.deviceInfo?.let {
        PopupManager.addDeviceInfo(builder)
    }
    val tag = builder.tag
    RequestTag.setType(
        tag,
        Boolean::class.java.wrappedTypeIn(BaseResponse::class.java)
    )
    val request =
        builder.build()
    val response = builder.client.newCall(request).execute()
    return try {
        // The type is built inside the try, so its failures become ConvertException too.
        response.request.converter()
            .convert(
                computeJavaType(
                    TypeHelper.typeOf(
                        BaseResponse::class.java,
                        MessagePushHelper.wrapFlow(
                            TypeHelper.projectionOf(
                                Boolean::class.java
                            )
                        )
                    ), false
                ),
                response
            ) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Network errors propagate unchanged; anything else carries the response.
        throw ConvertException(response, cause = e)
    }
}
