package xyz.elvilor.androidutils.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timer.TimerLoop
import java.util.concurrent.TimeUnit

object IntervalUtils {
    /**
     * Counts from [start] towards [end] (down when start > end, else up; end -1 never ends), one
     * step every [period] [unit] after [initialDelay] [unit]. Each tick calls the tick listeners
     * with (controller, count); reaching [end] calls the finish listeners and stops. Listeners run
     * on the main thread.
     */
    class IntervalController @JvmOverloads constructor(
        @JvmField val end: Long,
        @JvmField val period: Long,
        @JvmField val unit: TimeUnit,
        @JvmField val start: Long = 0L,
        @JvmField val initialDelay: Long = 0L,
    ) {
        @JvmField
        val onTickListeners: MutableList<Function2<IntervalController, Long, Any?>> = ArrayList()

        @JvmField
        val onFinishListeners: MutableList<Function2<IntervalController, Long, Any?>> = ArrayList()

        /** The current count. */
        @JvmField
        var count: Long = start

        /** 0 idle, 1 running, 2 finished, 3 cancelled. */
        @JvmField
        var state: Int = 0

        @JvmField
        var scope: CoroutineScope? = null

        val tickListeners get() = onTickListeners
        val finishListeners get() = onFinishListeners
        val interval get() = period
        val limit get() = start
        var ticks: Long
            get() = count
            set(value) {
                count = value
            }

        fun subscribe(block: Function2<IntervalController, Long, Any?>): IntervalController {
            onTickListeners.add(block)
            return this
        }

        fun finish(block: Function2<IntervalController, Long, Any?>): IntervalController {
            onFinishListeners.add(block)
            return this
        }

        /** Starts counting from [start]; does nothing while already running. */
        fun start(): IntervalController {
            if (state == 1) return this
            state = 1
            count = start
            val newScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            scope = newScope
            newScope.launch { TimerLoop(this@IntervalController, unit.toMillis(initialDelay)).invoke(this) }
            return this
        }

        /** Stops without calling the finish listeners. */
        fun cancel() {
            if (state != 1) return
            state = 3
            scope?.cancel()
            scope = null
        }

        /** Cancels at the owner's ON_DESTROY. */
        fun life(owner: LifecycleOwner): IntervalController {
            owner.lifecycle.addObserver(`IntervalUtils$IntervalController$life$1$1`(this))
            return this
        }

        /** Cancels when the owner reaches [lifeEvent]. */
        fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event): IntervalController {
            owner.lifecycle.addObserver(`IntervalUtils$IntervalController$life$2$1`(this, lifeEvent))
            return this
        }
    }
}
