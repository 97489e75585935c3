package app.api

import app.netutil.converterOf
import app.request.RequestSpec
import app.request.UrlRequestSpec
import app.util2.checkActive
import app.util2.tagType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import upload.PopupManager
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.UserModel

@OptIn(ExperimentalStdlibApi::class)
suspend fun app.api.UserRequest4(
    url: String?,
    body: Any?,
    tag: ((RequestSpec) -> Unit)?
): BaseResponse<UserModel> {
    // Checked first, before any request is built.
    k().checkActive()
    val builder: RequestSpec = UrlRequestSpec()
    builder.url(url)
    builder.method = 1
    builder.tag(k().l(a7.e_2.q))
    builder.body(body)
    tag?.invoke(builder)
    if (c3.a_2.h != null) {
        PopupManager.addDeviceInfo(builder)
    }
    // typeOf keeps the UserModel argument, so javaType gives the converter the full generic type.
    val typeToken = typeOf<BaseResponse<UserModel>>()
    builder.tags.tagType(typeToken)
    val request = builder.build()
    val response = builder.client.newCall(request).execute()
    try {
        return (converterOf(response.request).convert(typeToken.javaType, response)) as BaseResponse<UserModel>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
