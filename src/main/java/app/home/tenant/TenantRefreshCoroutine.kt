/*
 * Takes a sticky event's payload as a TenantModel and launches a tenant switch request on the home
 * fragment's FormViewModel, with a token cache handler tied to the calling scope.
 */
package app.home.tenant

import app.api.TenantSwitchRequest
import app.coroutine.CoroutineUtils
import app.toolkit.StickyEvent
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.vm.model.TenantModel

internal class TenantRefreshCoroutine(
    private val event: StickyEvent,
    private val fragment: HomeFragment,
) {

    suspend fun refresh(scope: CoroutineScope) {
        // Throws ClassCastException if the payload is not a TenantModel.
        val model = event.event as TenantModel
        CoroutineUtils.launchWith(fragment.tenantViewModel, TenantSwitchRequest(model, fragment.tenantViewModel, TokenCacheHandler(fragment, scope), null))
    }
}
