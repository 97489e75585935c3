/*
 * Refreshes the current tenant: TenantRequest fetches it on IO, the result replaces currentUser's
 * tenant and a sticky event tagged tagUpdaterUserUi is posted. The callback then gets data and
 * desc, and firstState receives the tenant last.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.core.ApiPaths
import kotlin.coroutines.Continuation
import app.toolkit.StickyBus
import app.util2.currentUser
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.TenantModel

/**
 * Loads the current tenant, stores it on the user and notifies the user UI.
 */
class TenantUpdateRequest(
    continuation: Continuation<*>?,
    private val callback: ((Any?, String?) -> Any?)?,
    private val state: FormViewModel
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val dispatcher = Dispatchers.IO
        val response = NetDeferred(
            scope.async(dispatcher + SupervisorJob()) {
                TenantRequest(ApiPaths.CURRENT_TENANT, null, RequestLambda.currentTenant).execute(this)
            }
        ).await() as BaseResponse<*>
        // There is no code check here, so a null data clears the stored tenant; the cast relies on
        // TenantRequest typing data as TenantModel?.
        currentUser?.currentTenant = response.data as TenantModel?
        StickyBus.postStickyOrEmpty(false, "tagUpdaterUserUi", scope)
        callback?.invoke(response.data, response.desc)
        // firstState gets only the tenant, not the whole response, and is set after the callback.
        state.firstState.value = response.data
    }
}
