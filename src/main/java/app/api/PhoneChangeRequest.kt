/*
 * Sends a phone number and captcha through PutForBoolean on ApiPaths.USER_PHONE and reports the
 * server's data and desc to the optional callback. No view model state is changed, and the class
 * form lets the same work run as a ScopeBlock.
 */
package app.api

import kotlin.coroutines.Continuation
import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import xyz.dorvazo.hby.base.BaseResponse

suspend fun CoroutineScope.PhoneChangeRequest(
    function: ((Any?, String?) -> Any?)?,
    phone: String?,
    captcha: String?
) {
    val block = LoginBodyLambda(phone, captcha, 2)
    val io = Dispatchers.IO
    val context = io + SupervisorJob()
    val path = ApiPaths.USER_PHONE
    val deferred = async(context) { PutForBoolean(path, null, block) }
    // Only data and desc are read, so the cast uses a star projection and not the Boolean type.
    val response = NetDeferred(deferred).await() as BaseResponse<*>
    function?.invoke(response.data, response.desc)
}

/** The job form of [PhoneChangeRequest] that screens launch in a view model. */
class PhoneChangeRequest(
    private val function: ((Any?, String?) -> Any?)?,
    private val phone: String?,
    private val captcha: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.PhoneChangeRequest(function, phone, captcha)
}
