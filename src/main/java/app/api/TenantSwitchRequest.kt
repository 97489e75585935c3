package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import outline.NetOutline
import session.UserSession
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.TenantModel

/**
 * Switches to the given tenant and stores it as the user's current tenant on success.
 */
class TenantSwitchRequest(
    private val tenant: TenantModel?,
    private val state: FormViewModel,
    private val callback: ((Any?, String?, Int) -> Unit)?
) {
    suspend fun execute(scope: CoroutineScope) {
        val url = ViewFinder.TENANT_SWITCH + "/" + tenant?.id
        val dispatcher = v5.b0_2.c
        val response = i3.b_2(
            scope.async(NetOutline.requestContext(dispatcher, dispatcher)) {
                TenantSwitchCall(url, null, RequestLambda.tenantSwitch).execute(this)
            }
        ).d() as BaseResponse<*>
        // The session tenant changes only on code 200.
        if (response.code == 200) {
            UserSession.user?.currentTenant = tenant
        }
        // The view model and the callback still receive every reply, including failed ones,
        // together with its code.
        state.thirdState.j(response)
        callback?.invoke(response.data, response.desc, response.code)
    }
}
