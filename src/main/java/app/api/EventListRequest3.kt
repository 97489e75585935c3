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
import xyz.dorvazo.hby.vm.model.EventModel

@OptIn(ExperimentalStdlibApi::class)
suspend fun app.api.EventListRequest3(
    url: String?,
    body: Any?,
    tag: ((RequestSpec) -> Unit)?
): BaseResponse<MutableList<EventModel>> {
    // Checked first, so nothing is built or sent if it throws.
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
    // Nested type arguments survive javaType, letting the converter parse a list of EventModel
    // inside the response.
    val typeToken = typeOf<BaseResponse<MutableList<EventModel>>>()
    builder.tags.tagType(typeToken)
    val request = builder.build()
    val response = builder.client.newCall(request).execute()
    try {
        return (converterOf(response.request).convert(typeToken.javaType, response)) as BaseResponse<MutableList<EventModel>>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
