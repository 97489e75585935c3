package app.api

import app.common.mergeContext
import app.core.ApiPaths
import app.deferred.ResponseDeferred
import app.netutil.asyncOn
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.EventModel

suspend fun app.api.PublishResponse(
    ivm: IncidentViewModel,
    function: ((Any?, Any?) -> Unit)?
) {
    val block = androidx.lifecycle.t0_2.A
    val io = v5.b0_2.c
    val deferred = asyncOn(this, mergeContext(io, io), { EventListRequest3(ApiPaths.EVENT_LIST, null, block) }, 2)
    val response = ResponseDeferred(deferred).await() as BaseResponse<MutableList<EventModel>>

    // The whole response, desc included, goes to eventResponse before the callback receives data
    // and desc.
    ivm.eventResponse.update(response)
    function?.invoke(response.data, response.desc)
}
