/*
 * Holds two request blocks. Each one posts to a single endpoint in the caller's coroutine scope,
 * awaits a BaseResponse<Boolean> and passes its data and desc to an optional callback.
 * SendUserCodeRequest posts no body. VerifyCaptchaRequest sends phone and captcha through
 * LoginBodyLambda.
 */
package viewmodels

import app.api.LoginBodyLambda
import app.api.ScopeBlock
import app.core.ApiPaths
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse
import kotlin.coroutines.Continuation

/** Sends an SMS code to the logged-in user's own phone. */
class SendUserCodeRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.SEND_USER_CODE).await()
        // Nothing is stored; with a null callback the reply is awaited and then dropped.
        callback?.invoke(response.data, response.desc)
    }
}

/** Checks [captcha] against the code last sent to [phone]. */
class VerifyCaptchaRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val phone: String?,
    private val captcha: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.VERIFY_CAPTCHA, null, LoginBodyLambda(phone, captcha, 1)).await()
        callback?.invoke(response.data, response.desc)
    }
}
