package app.api

import app.types.TypeHelper
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse

suspend fun booleanApiCall(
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
    // Runs after path, method and params are set, so it can override any of them.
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
        // Built inside the try, so a failure here also surfaces as ConvertException.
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

        // Generic arguments are erased, so this cast checks only BaseResponse.
        converter.convert(dataType, response) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Network errors propagate unchanged; anything else is wrapped with the response.
        throw ConvertException(response, cause = e)
    }
}
