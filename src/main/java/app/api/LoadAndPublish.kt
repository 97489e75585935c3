package app.api

import app.common.mergeContext
import app.core.ApiPaths
import app.deferred.ResponseDeferred
import app.netutil.asyncOn
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.SignModel

suspend fun app.api.LoadAndPublish(
    pvm: PublishViewModel,
    function: ((Any?, Any?) -> Unit)?
) {
    val block = RequestBlocks.signConfig
    val io = v5.b0_2.c
    val deferred = asyncOn(this, mergeContext(io, io), { SignRequest(ApiPaths.SIGN, null, block) }, 2)
    val response = ResponseDeferred(deferred).await() as BaseResponse<SignModel>

    // signData is updated before the callback runs, so the callback sees the new value; null data
    // is stored as-is.
    pvm.signData.update(response.data)
    function?.invoke(response.data, response.desc)
}
