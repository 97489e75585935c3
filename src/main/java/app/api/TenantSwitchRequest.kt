/*
 * Calls TenantSwitchCall on IO with the tenant id as the last path segment. When the code is 200,
 * it makes that tenant currentUser's current tenant. It always publishes the response to
 * thirdState and passes data, desc and code to the callback.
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
 * Switches to the given tenant and stores it as the user's current tenant on success.
 */
class TenantSwitchRequest(
    private val tenant: TenantModel?,
    private val state: FormViewModel,
    private val callback: ((Any?, String?, Int) -> Any?)?,
    continuation: Continuation<*>? = null
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        // For example, an id of 7 gives TENANT_SWITCH + "/7".
        val url = ApiPaths.TENANT_SWITCH + "/" + tenant?.id
        val dispatcher = Dispatchers.IO
        val response = NetDeferred(
            scope.async(dispatcher + SupervisorJob()) {
                TenantSwitchCall(url, null, RequestLambda.tenantSwitch).execute(this)
            }
        ).await() as BaseResponse<*>
        // Any other code leaves currentUser unchanged, and the callback still gets the code to
        // tell the outcomes apart.
        if (response.code == 200) {
            currentUser?.currentTenant = tenant
        }
        state.thirdState.value = response
        callback?.invoke(response.data, response.desc, response.code)
    }
}
