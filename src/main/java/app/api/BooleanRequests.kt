package app.api

import app.core.ApiPaths
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.Put
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse
import kotlin.coroutines.Continuation

/** Sends an SMS code to [phone]; TRUE starts the countdown. */
class SendCodeRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val phone: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.SEND_CODE) { json("phoneNumber" to phone) }.await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Registers a new account (RegisterAct): SubmitBodyLambda's second key set. */
class RegisterRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val phone: String?,
    private val nickname: String?,
    private val password: String?,
    private val captcha: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val block = SubmitBodyLambda(1, captcha, phone, nickname, password)
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.REGISTER, null, block).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Asks to join the tenant with company number [comNumber] under [name]. */
class TenantJoinRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val comNumber: String?,
    private val name: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.TENANT_JOIN, null, LoginBodyLambda(comNumber, name, 4)).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Submits the handling result [text] of incident [id]. */
class IncidentResultRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val id: Long,
    private val text: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.INCIDENT_RESULT, null, ResultLambda(0, text, id)).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Forgotten password: phone, captcha and the new password; the job form of the PasswordResetRequest function. */
class PasswordResetRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val phone: String,
    private val captcha: String,
    private val password: String,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        scope.PasswordResetRequest(callback, phone, captcha, password)
    }
}

/** Saves the uploaded object key [path] as the user's avatar. */
class AvatarUpdateRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val path: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Put<BaseResponse<Boolean>>(ApiPaths.AVATAR) { json("avatar" to path) }.await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Starts the response to incident [id] (boot). */
class IncidentBootRequest(
    private val id: Long,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.INCIDENT_BOOT + "/" + id).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Refuses to boot (kind 0) or to join (kind 1) incident [incidentId] for reason [reasonId]. */
class RejectRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val kind: Int,
    private val incidentId: Int,
    private val reasonId: Int,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val path = if (kind == 0) ApiPaths.REJECT_BOOT else ApiPaths.REJECT_JOIN
        val response = scope.Post<BaseResponse<Boolean>>(path, null, IncidentLambda(incidentId.toLong(), reasonId, 0)).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Asks to view photo [imageId] of incident [incidentId]; each photo can be read once. */
class ReadPhotoRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val incidentId: Int?,
    private val imageId: Int?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val block = IncidentLambda((incidentId ?: 0).toLong(), imageId ?: 0, 1)
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.READ_PHOTO, null, block).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Posts a warning: the three chosen option ids, the text and the uploaded photo keys. */
class WarningPostRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val eventType: Int?,
    private val warnType: Int?,
    private val location: Int?,
    private val descri: String?,
    private val imageList: List<*>?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val block = WarningPostLambda(eventType, warnType, location, descri, imageList)
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.INCIDENT_POST, null, block).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Signs in (SignStatusUpdater 0). */
class SignInRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = postSignIn(scope, callback)
}

/** Signs out (SignStatusUpdater 1). */
class SignOutRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = postSignOut(scope, callback)
}
