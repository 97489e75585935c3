package app.api

import app.toolkit.StickyBus
import app.common.mergeContext
import app.core.ApiPaths
import app.deferred.ResponseDeferred
import app.netutil.asyncOn
import app.util2.currentUser
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.UserModel

suspend fun app.api.UserInfoUpdate(
    svm: StatusViewModel,
    function: ((Any?, Any?) -> Unit)?
) {
    val block = RequestBlocks.userConfig
    val io = v5.b0_2.c
    val deferred = asyncOn(this, mergeContext(io, io), { UserRequest4(ApiPaths.USER_INFO, null, block) }, 2)
    val response = ResponseDeferred(deferred).await() as BaseResponse<UserModel>

    // A missing current user is created and stored before the fields are copied.
    val user = currentUser ?: UserModel()
    currentUser = user
    // Null data sets each listed field to null; unlisted fields keep their values.
    user.id = response.data?.id
    currentUser?.nickname = response.data?.nickname
    currentUser?.avatar = response.data?.avatar
    currentUser?.job = response.data?.job
    currentUser?.phoneNumber = response.data?.phoneNumber
    currentUser?.permCodeList = response.data?.permCodeList

    // Posted before the view-model update and callback.
    StickyBus.postStickyOrEmpty(true, "tagUpdaterUserUi", this)
    svm.userResponse.update(response)
    function?.invoke(response.data, response.desc)
}
