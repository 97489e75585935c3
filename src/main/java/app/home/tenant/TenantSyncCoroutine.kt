/*
 * Runs the same tenant switch as the refresh path: it casts the event payload to TenantModel and
 * launches TenantSwitchRequest on the fragment's FormViewModel.
 */
package app.home.tenant

import app.api.TenantSwitchRequest
import app.coroutine.CoroutineUtils
import app.toolkit.StickyEvent
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.vm.model.TenantModel

internal class TenantSyncCoroutine(
    private val event: StickyEvent,
    private val fragment: HomeFragment,
) {

    suspend fun sync(scope: CoroutineScope) {
        val model = event.event as TenantModel
        CoroutineUtils.launchWith(fragment.tenantViewModel, TenantSwitchRequest(model, fragment.tenantViewModel, TokenCacheHandler(fragment, scope), null))
    }
}
