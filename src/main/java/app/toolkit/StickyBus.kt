package app.toolkit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import xyz.elvilor.androidutils.utils.`BusUtils$receiveInternal$2$1`
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

/**
 * One event sent on the bus: a payload (Unit for a plain tag) and its tag.
 */
data class StickyEvent(val event: Any?, val tag: String?)

/**
 * The app's tag bus. Plain tags and events go to [events]; sticky ones are also kept in
 * [stickyEvents] (one per tag) and replayed to receivers that ask for sticky delivery.
 */
object StickyBus {
    private val busScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @JvmField
    val events: MutableSharedFlow<StickyEvent> = MutableSharedFlow()

    @JvmField
    val stickyEvents: ConcurrentHashMap<String, StickyEvent> = ConcurrentHashMap()

    /** Sends [tag] (the payload is Unit). With [sticky] it is also kept for later receivers. */
    @JvmStatic
    fun send(sticky: Boolean, tag: String, source: Any?) {
        postEvent(sticky, StickyEvent(Unit, tag))
    }

    @JvmStatic
    fun post(sticky: Boolean, tag: String, source: Any?) = send(sticky, tag, source)

    @JvmStatic
    fun postStickyOrEmpty(sticky: Boolean, tag: String, source: Any?) = send(sticky, tag, source)

    /** Sends the sticky [event] under [tag]. */
    @JvmStatic
    fun postStickyFrom(source: Any?, tag: String, event: Any?) {
        postEvent(true, StickyEvent(event, tag))
    }

    private fun postEvent(sticky: Boolean, event: StickyEvent) {
        if (sticky && event.tag != null) stickyEvents[event.tag] = event
        busScope.launch { events.emit(event) }
    }

    /**
     * Runs [block] on the main thread each time [tag] is sent, until the owner's ON_DESTROY. With
     * [sticky] the stored sticky event of [tag] is delivered first.
     */
    @JvmStatic
    @JvmOverloads
    fun receive(
        owner: LifecycleOwner,
        tag: String,
        sticky: Boolean,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int = 0
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        owner.lifecycle.addObserver(`BusUtils$receiveInternal$2$1`(Lifecycle.Event.ON_DESTROY, scope))
        scope.launch {
            if (sticky && stickyEvents.containsKey(tag)) body()
            events.collect { if (it.tag == tag) body() }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun observe(
        owner: LifecycleOwner,
        tag: String,
        sticky: Boolean,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int = 0
    ) = receive(owner, tag, sticky, block, mask)
}
