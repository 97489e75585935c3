/*
 * Fetches the user profile, merges its fields into the shared currentUser, posts a sticky
 * "tagUpdaterUserUi" event and stores the response in StatusViewModel. currentUser is updated
 * before the event is posted, so anything that reads it after the event sees the merged values.
 */
package app.api

import kotlin.coroutines.Continuation
import app.toolkit.StickyBus
import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.util2.currentUser
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.UserModel

suspend fun CoroutineScope.UserInfoUpdate(
    svm: StatusViewModel,
    function: ((Any?, String?) -> Any?)?
) {
    val block = RequestLambda.userConfig
    val io = Dispatchers.IO
    val deferred = async(io + SupervisorJob()) { UserGetRequest(ApiPaths.USER_INFO, null, block) }
    // await rethrows any request or conversion failure, and in that case none of the later steps
    // run.
    val response = NetDeferred(deferred).await() as BaseResponse<UserModel>

    // Creates an empty UserModel when none is cached, so the field copies below always have a
    // target.
    val user = currentUser ?: UserModel()
    currentUser = user
    // Every field is overwritten even when the response has no data, which leaves each of them
    // null.
    user.id = response.data?.id
    currentUser?.nickname = response.data?.nickname
    currentUser?.avatar = response.data?.avatar
    currentUser?.job = response.data?.job
    currentUser?.phoneNumber = response.data?.phoneNumber
    currentUser?.permCodeList = response.data?.permCodeList

    StickyBus.postStickyOrEmpty(true, "tagUpdaterUserUi", this)
    svm.userResponse.value = response
    function?.invoke(response.data, response.desc)
}

/** The job form of [UserInfoUpdate] that screens launch in a view model. */
class UserInfoUpdate(
    private val svm: StatusViewModel,
    private val function: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.UserInfoUpdate(svm, function)
}
