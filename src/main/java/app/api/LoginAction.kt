/*
 * Reuses LoginCoroutine's whole flow and changes only the endpoint and the body kind, which its
 * execute reads through two open properties.
 */
package app.api

import app.core.ApiPaths
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.Put
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse
import kotlin.coroutines.Continuation

/** SMS login: posts phone and captcha (LoginBodyLambda 1); otherwise as LoginCoroutine. */
class LoginAction(
    vm: PhoneCodeViewModel,
    callback: ((Any?, String?) -> Any?)?,
    phone: String?,
    captcha: String?,
    continuation: Continuation<*>?
) : LoginCoroutine(vm, callback, phone, captcha, continuation) {
    /**
     * Read by execute when posting, so the captcha travels in LoginCoroutine's secret argument.
     */
    override val path: String get() = ApiPaths.LOGIN_CAPTCHA
    /**
     * Third argument of LoginBodyLambda; 0 stays with the password login.
     */
    override val kind: Int get() = 1
}
