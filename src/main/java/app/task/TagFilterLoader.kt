package app.task

import app.toolkit.StickyBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import xyz.dorvazo.hby.vm.model.IncidentModel

suspend fun tagFilterLoader(
    unloaded: Boolean,
    tags: Array<String>,
    dispatcher: CoroutineDispatcher
) {
    if (unloaded) { // 先处理已保存的事件
        StickyBus.stickyEvents.values.forEach {
            // An empty tags array accepts every tag. Matches run one at a time on dispatcher,
            // before live collection starts.
            if (it.event is IncidentModel && (tags.isEmpty() || tags.contains(
                    it.tag
                ))
            ) withContext(dispatcher) { incidentSyncOnce(it) }
        }
    }
    // 持续监听后续事件，不会返回
    StickyBus.events.collect(AppHolder(tags, dispatcher))
}
