package app.task

import app.toolkit.StickyEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import xyz.dorvazo.hby.vm.model.IncidentModel

/**
 * Live half of tagFilterLoader: each bus event carrying an IncidentModel under one of tags (any tag
 * when tags is empty) shows the incident popup on dispatcher.
 */
class IncidentEventCollector(
    private val tags: Array<String>,
    private val dispatcher: CoroutineDispatcher
) : FlowCollector<StickyEvent> {

    override suspend fun emit(value: StickyEvent) {
        if (value.event is IncidentModel && (tags.isEmpty() || tags.contains(value.tag))) {
            withContext(dispatcher) { showLiveIncident(value) }
        }
    }
}
