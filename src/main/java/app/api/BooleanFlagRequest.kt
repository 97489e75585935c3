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
suspend fun app.api.BooleanFlagRequest(
    url: String?,
    body: Any?,
    tag: ((BodyRequestSpec) -> Unit)?
): BaseResponse<Boolean> {
    val builder = newBodyRequest(this)
    builder.url(url)
    builder.method = 5
    builder.tag(k().l(a7.e_2.q))
    builder.body(body)
    tag?.invoke(builder)
    // Runs after the caller's block, so it sees whatever that block changed.
    if (c3.a_2.h != null) {
        PopupManager.addDeviceInfo(builder)
    }
    // javaType keeps the Boolean type argument for the converter.
    val typeToken = typeOf<BaseResponse<Boolean>>()
    builder.tags.tagType(typeToken)
    val request = builder.build()
    val response = builder.client.newCall(request).execute()
    try {
        return (converterOf(response.request).convert(typeToken.javaType, response)) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
