/*
 * Routes tenant events from StickyBus to the home fragment. It can first replay stored sticky
 * events whose payload is a TenantModel, then it collects the live stream through EventCollector
 * using the same tag filter.
 */
package app.home.tenant

import app.toolkit.EventCollector
import app.toolkit.StickyBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import xyz.dorvazo.hby.vm.model.TenantModel

internal class TenantTagDispatcher(
    private val replaySticky: Boolean,
    private val filters: Array<String>,
    private val dispatcher: CoroutineDispatcher,
    private val fragment: HomeFragment,
) {

    suspend fun dispatch(scope: CoroutineScope) {
        // Replay the stored sticky events first, then follow the live stream
        if (replaySticky) {
            StickyBus.stickyEvents.values.forEach { event ->
                if (event.event is TenantModel && (filters.isEmpty() || event.tag in filters)) {
                    withContext(dispatcher) {
                        TenantRefreshCoroutine(event, fragment).refresh(this)
                    }
                }
            }
        }
        StickyBus.events.collect(EventCollector(filters, dispatcher, fragment, 1))
    }
}
