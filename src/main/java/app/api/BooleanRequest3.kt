package app.api

import app.common.newBodyRequest
import app.netutil.converterOf
import app.request.BodyRequestSpec
import app.util2.tagType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import upload.PopupManager
import xyz.dorvazo.hby.base.BaseResponse

@OptIn(ExperimentalStdlibApi::class)
suspend fun app.api.BooleanRequest3(
    url: String?,
    body: Any?,
    tag: ((BodyRequestSpec) -> Unit)?
): BaseResponse<Boolean> {
    val builder = newBodyRequest(this)
    builder.url(url)
    builder.method = 5
    builder.tag(k().l(a7.e_2.q))
    builder.body(body)
    // Runs after url, method and body are set, so the caller's block can replace them.
    tag?.invoke(builder)
    if (c3.a_2.h != null) {
        PopupManager.addDeviceInfo(builder)
    }
    val typeToken = typeOf<BaseResponse<Boolean>>()
    builder.tags.tagType(typeToken)
    val request = builder.build()
    // execute() blocks the current thread until the response arrives.
    val response = builder.client.newCall(request).execute()
    try {
        return (converterOf(response.request).convert(typeToken.javaType, response)) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
