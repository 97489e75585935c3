package app.api

import app.common.mergeContext
import app.core.ApiPaths
import app.deferred.ResponseDeferred
import app.netutil.asyncOn
import xyz.dorvazo.hby.base.BaseResponse

suspend fun app.api.SendRequestCallback(
    function: ((Any?, Any?) -> Unit)?,
    code: String?,
    visitor: String?
) {
    val block = TenantFragment(code, visitor, 2)
    val io = v5.b0_2.c
    val context = mergeContext(io, io)
    val path = ApiPaths.VISIT_CODE
    val deferred = asyncOn(this, context, { ViewRequest(path, null, block) }, 2)
    val response = ResponseDeferred(deferred).await() as BaseResponse<*>
    // Only data and desc are read, so the wildcard cast suffices; either may be null and is passed
    // on unchanged.
    function?.invoke(response.data, response.desc)
}
