package app.api

import app.core.ApiPaths
import com.drake.net.Get
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse
import kotlin.coroutines.Continuation
import app.util2.currentUser
import xyz.dorvazo.hby.vm.model.EventModel
import xyz.dorvazo.hby.vm.model.IncidentModel
import xyz.dorvazo.hby.vm.model.MessageModel
import xyz.dorvazo.hby.vm.model.TenantModel
import xyz.dorvazo.hby.vm.model.ThirdPartyModel
import xyz.dorvazo.hby.vm.model.TokenModel
import xyz.dorvazo.hby.vm.model.UnitModel
import xyz.dorvazo.hby.vm.model.UserInstantModel

/** Loads the tenants the user belongs to into vm.fourthState (the whole reply). */
class TenantListLoader(
    continuation: Continuation<*>?,
    private val callback: ((Any?, String?) -> Any?)?,
    private val vm: FormViewModel
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Get<BaseResponse<MutableList<TenantModel>>>(ApiPaths.TENANT_LIST).await()
        currentUser?.currentTenantList = response.data
        vm.fourthState.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** Leaves tenant [tenantId]; the reply carries the new token. */
class LeaveTenantRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val tenantId: Int,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<TokenModel>>(ApiPaths.TENANT_LEAVE + "/" + tenantId).await()
        callback?.invoke(response.data, response.desc)
    }
}

/** Fetches the STS credentials for the OSS upload. */
class OssStsRequest(
    private val vm: SummaryViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Get<BaseResponse<ThirdPartyModel>>(ApiPaths.OSS_STS).await()
        vm.summary.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** Loads the unread-message count into vm.status (MineFragment's red dot). */
class InstantUnreadRequest(
    private val vm: StatusViewModel,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Get<BaseResponse<UserInstantModel>>(ApiPaths.UNREAD).await()
        vm.status.value = response.data
    }
}

/** Loads the user's unit with its sign-in list into vm.unitList. */
class FetchCurrentUnit(
    private val vm: ListStateHolder,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Get<BaseResponse<UnitModel>>(ApiPaths.CURRENT_UNIT).await()
        currentUser?.currentUnit = response.data
        vm.unitList.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** Loads page [page] of the system notices into vm.notices. */
class NoticePageRequest(
    private val vm: SystemNoticeViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    private val page: Int,
    private val size: Int,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<MutableList<MessageModel>>>(ApiPaths.NOTICE_PAGE) {
            json("pageNum" to page, "pageSize" to size)
        }.await()
        vm.notices.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** Loads the warn-type options of a new warning into vm.fourthState. */
class WarnTypesLoader(
    private val vm: IncidentViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Get<BaseResponse<MutableList<EventModel>>>(ApiPaths.WARN_TYPES).await()
        vm.fourthState.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** Reloads incident [id] into vm.firstState (IncidentAct, on each resume). */
class IncidentDetailLoader(
    private val id: Long,
    private val vm: IncidentViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Get<BaseResponse<IncidentModel>>(ApiPaths.INCIDENT_DETAIL + "/" + id).await()
        vm.firstState.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** Loads page [page] of all incidents with status [status] ("" = all) into vm.incidents. */
open class IncidentPageRequest(
    private val vm: IncidentViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    private val page: Int,
    private val size: Int,
    private val status: String?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = pagedRequestCall(scope, vm, page, size, status, callback)
}

/** The next page of the same list (load more). */
class IncidentPageLoad(
    vm: IncidentViewModel,
    callback: ((Any?, String?) -> Any?)?,
    page: Int,
    size: Int,
    status: String?,
    continuation: Continuation<*>?
) : IncidentPageRequest(vm, callback, page, size, status, continuation)

/** Loads page [page] of the incidents the user started into vm.myIncidents. */
open class MyIncidentPageRequest(
    private val vm: IncidentViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    private val page: Int,
    private val size: Int,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val response = scope.Post<BaseResponse<MutableList<IncidentModel>>>(ApiPaths.MY_INCIDENT_PAGE) {
            json("pageNum" to page, "pageSize" to size)
        }.await()
        vm.myIncidents.value = response
        callback?.invoke(response.data, response.desc)
    }
}

/** The next page of the same list (load more). */
class MyIncidentPageLoad(
    vm: IncidentViewModel,
    callback: ((Any?, String?) -> Any?)?,
    page: Int,
    size: Int,
    continuation: Continuation<*>?
) : MyIncidentPageRequest(vm, callback, page, size, continuation)
