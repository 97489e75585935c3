package app.toolkit

import app.home.tenant.HomeFragment
import app.home.tenant.TenantSyncCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import xyz.dorvazo.hby.vm.model.TenantModel

/**
 * Collects bus events: a TenantModel event whose tag is in [filters] (or any tag when [filters]
 * is empty) switches to that tenant on [dispatcher].
 */
class EventCollector(
    private val filters: Array<String>,
    private val dispatcher: CoroutineDispatcher,
    private val fragment: HomeFragment,
    private val kind: Int,
) : FlowCollector<StickyEvent> {
    override suspend fun emit(value: StickyEvent) {
        if (value.event is TenantModel && (filters.isEmpty() || value.tag in filters)) {
            withContext(dispatcher) { TenantSyncCoroutine(value, fragment).sync(this) }
        }
    }
}
