/*
 * Changes the signed-in user's password: the suspend function posts the captcha and new password
 * on the IO dispatcher and hands the reply's data and desc to the callback, and the class wraps it
 * as a job for CoroutineUtils.launch.
 */
package app.api

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.core.ApiPaths
import app.util2.currentUser
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 用验证码和新密码修改密码，并把返回的数据和描述交给回调
 */
suspend fun CoroutineScope.PasswordUpdateRequest(callback: ((Any?, String?) -> Any?)?, captcha:String, password:String) {
    // The SupervisorJob becomes the parent of this async, so cancelling the caller's scope does
    // not cancel the request.
    val response = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        PostForBoolean(
            url = ApiPaths.PASSWORD_UPDATE,
            block = LoginBodyLambda(
                captcha,
                password,
                3
            )
        )
    }).await()
    // A null callback discards the result.
    callback?.invoke(response.data, response.desc)
}

/** The job form of [PasswordUpdateRequest] that screens launch in a view model. */
class PasswordUpdateRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val captcha: String,
    private val password: String,
    continuation: Continuation<*>?
) : ScopeBlock() {
    /**
     * The scope receiver makes this call resolve to the suspend extension above, not to this
     * class's constructor.
     */
    override suspend fun execute(scope: CoroutineScope) = scope.PasswordUpdateRequest(callback, captcha, password)
}
