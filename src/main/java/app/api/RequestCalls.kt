package app.api

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.Put
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.IncidentModel
import xyz.dorvazo.hby.vm.model.TenantUserModel
import xyz.dorvazo.hby.vm.model.UserModel

/** Switches the current tenant (PUT); the reply carries the user with the new token. */
class TenantSwitchCall(
    private val url: String,
    private val body: Any?,
    private val callback: ((BodyRequest) -> Any?)?
) {
    suspend fun execute(scope: CoroutineScope): BaseResponse<UserModel> =
        scope.Put<BaseResponse<UserModel>>(url, body, callback).await()
}

/** The user's card in one tenant. */
suspend fun CoroutineScope.FetchTenantUser(
    url: String,
    body: Any? = null,
    block: (UrlRequest.() -> Any?)? = null
): BaseResponse<TenantUserModel> = Get<BaseResponse<TenantUserModel>>(url, body, block).await()

/** A POST whose reply data is a Boolean. */
suspend fun CoroutineScope.PostForBoolean(
    url: String,
    body: Any? = null,
    block: (BodyRequest.() -> Any?)? = null
): BaseResponse<Boolean> = Post<BaseResponse<Boolean>>(url, body, block).await()

/** A PUT whose reply data is a Boolean (the phone change). */
suspend fun CoroutineScope.PutForBoolean(
    url: String,
    body: Any? = null,
    block: (BodyRequest.() -> Any?)? = null
): BaseResponse<Boolean> = Put<BaseResponse<Boolean>>(url, body, block).await()

/** One page of incidents; the body comes from PageQueryLambda. */
suspend fun fetchIncidents(
    scope: CoroutineScope,
    url: String,
    params: Any? = null,
    callback: ((BodyRequest) -> Any?)? = null
): BaseResponse<MutableList<IncidentModel>> =
    scope.Post<BaseResponse<MutableList<IncidentModel>>>(url, params, callback).await()

/** The reset-password body: phone number, captcha and the new password. */
class PasswordResetBody(
    private val phoneNumber: String?,
    private val captcha: String?,
    private val password: String?,
    private val kind: Int
) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        builder.json("phoneNumber" to phoneNumber, "captcha" to captcha, "password" to password)
    }
}
