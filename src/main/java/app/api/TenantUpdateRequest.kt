package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import outline.NetOutline
import session.UserSession
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.TenantModel

/**
 * Loads the current tenant, stores it on the user and notifies the user UI.
 */
class TenantUpdateRequest(
    private val callback: ((Any?, String?) -> Unit)?,
    private val state: FormViewModel
) {
    suspend fun execute(scope: CoroutineScope) {
        val dispatcher = v5.b0_2.c
        val response = i3.b_2(
            scope.async(NetOutline.requestContext(dispatcher, dispatcher)) {
                TenantRequest(ViewFinder.CURRENT_TENANT, null, RequestLambda.currentTenant).execute(this)
            }
        ).d() as BaseResponse<*>
        // The tenant is stored even when data is null, which clears it. Data of any other type
        // makes this cast throw.
        UserSession.user?.currentTenant = response.data as TenantModel?
        i6.n_2.d(false, "tagUpdaterUserUi", scope)
        // Both the callback and the view model get the data whatever the code is.
        callback?.invoke(response.data, response.desc)
        state.firstState.j(response.data)
    }
}
