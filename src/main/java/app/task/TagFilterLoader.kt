/*
 * Shows incident popups from the bus. When unloaded is true it first replays saved sticky events,
 * then it collects live events and never returns. An empty tags array accepts every tag.
 * EventReceiveTask wraps this call and ignores its scope.
 */
package app.task

import app.toolkit.StickyBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import xyz.dorvazo.hby.vm.model.IncidentModel

suspend fun tagFilterLoader(
    unloaded: Boolean,
    tags: Array<String>,
    dispatcher: CoroutineDispatcher
) {
    if (unloaded) { // 先处理已保存的事件
        StickyBus.stickyEvents.values.forEach {
            // Only IncidentModel payloads qualify; each popup is shown on the dispatcher, one
            // after another.
            if (it.event is IncidentModel && (tags.isEmpty() || tags.contains(
                    it.tag
                ))
            ) withContext(dispatcher) { showStickyIncident(it) }
        }
    }
    // 持续监听后续事件，不会返回
    StickyBus.events.collect(IncidentEventCollector(tags, dispatcher))
}

/** IndexAct's launch block for tagFilterLoader. */
class EventReceiveTask(
    private val unloaded: Boolean,
    private val tags: Array<String>,
    private val dispatcher: CoroutineDispatcher,
    cont: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = tagFilterLoader(unloaded, tags, dispatcher)
}
