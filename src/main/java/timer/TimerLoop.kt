/*
 * Drives an IntervalController's tick loop: on each tick from scheduleDelayed it notifies tick
 * listeners with the current count; if an end value is set (-1 means none) and reached, it cancels
 * the controller's scope, sets state to 2 and notifies finish listeners; then it moves the count
 * one step.
 */
package timer

import app.util2.scheduleDelayed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import xyz.elvilor.androidutils.utils.IntervalUtils.IntervalController

class TimerLoop(
        private val timer: IntervalController,
        private val initialDelay: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The period is the interval converted to milliseconds, e.g. 2 seconds gives 2000.
        for (ignored in coroutineScope.scheduleDelayed(timer.unit.toMillis(timer.interval), initialDelay)) {
            for (listener in timer.tickListeners) {
                listener(timer, timer.ticks)
            }

            val endTime = timer.end
            if (endTime != -1L && timer.ticks == endTime) {
                val timerScope = timer.scope
                if (timerScope != null) {
                    timerScope.cancel()
                }
                timer.state = 2
                for (listener in timer.finishListeners) {
                    listener(timer, timer.ticks)
                }
            }
            val ticks: Long
            var increment: Long
            // Counts down when the start value lies above the end value.
            if (endTime != -1L && timer.limit > endTime) {
                ticks = timer.ticks
                increment = -1
            }
            else {
                ticks = timer.ticks
                increment = 1
            }
            // With limit 10 and end 0, ticks go 10, 9, and so on down to 0.
            timer.ticks = ticks + increment
        }
    }
}
