package app.api

import kotlin.coroutines.Continuation
import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import xyz.dorvazo.hby.base.BaseResponse

suspend fun CoroutineScope.SendRequestCallback(
    function: ((Any?, String?) -> Any?)?,
    code: String?,
    visitor: String?
) {
    val block = LoginBodyLambda(code, visitor, 2)
    val io = Dispatchers.IO
    val context = io + SupervisorJob()
    val path = ApiPaths.VISIT_CODE
    val deferred = async(context) { ViewRequest(path, null, block) }
    val response = NetDeferred(deferred).await() as BaseResponse<*>
    // Only data and desc are read, so the wildcard cast suffices; either may be null and is passed
    // on unchanged.
    function?.invoke(response.data, response.desc)
}

/** The job form of [SendRequestCallback] that screens launch in a view model. */
class SendRequestCallback(
    private val function: ((Any?, String?) -> Any?)?,
    private val code: String?,
    private val visitor: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.SendRequestCallback(function, code, visitor)
}
