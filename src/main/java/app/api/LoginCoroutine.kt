package app.api

import app.core.ApiPaths
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.Put
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse
import kotlin.coroutines.Continuation
import app.util.AppHelper
import app.util2.currentUser
import xyz.dorvazo.hby.vm.model.UserModel

/**
 * Password login: posts phone and password (LoginBodyLambda 0). A reply with code 200 stores its
 * token in MMKV cacheUserToken and makes its user the current one; every reply goes to vm.result.
 */
open class LoginCoroutine(
    private val vm: PhoneCodeViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    private val phone: String?,
    private val secret: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    protected open val path: String get() = ApiPaths.LOGIN_PASSWORD
    protected open val kind: Int get() = 0

    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<UserModel>>(path, null, LoginBodyLambda(phone, secret, kind)).await()
        if (response.code == 200) {
            AppHelper.putAllToMmkv("cacheUserToken" to response.data?.token)
            currentUser = response.data
        }
        vm.result.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** Logs out (SettingAct): the server drops the token; LoginAct, opened with it, unbinds the push account and forgets the token and the user. */
class LogoutRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.LOGOUT).await()
        callback?.invoke(response.data, response.desc)
    }
}
