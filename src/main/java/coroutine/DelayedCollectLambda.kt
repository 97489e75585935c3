package coroutine

import app.util2.repeatAfterDelay
import app.util2.repeatAtFixedRate
import kotlinx.coroutines.channels.ProducerScope

suspend fun delayedCollectLambda(
  scope: ProducerScope<Unit>,
  mode: Int,
  first: Long,
  every: Long,
) {
  // Mode 1 repeats after a delay, mode 2 at a fixed rate; other modes do nothing.
  when (mode - 1) {
    0 -> repeatAfterDelay(first, every, scope)
    1 -> repeatAtFixedRate(first, every, scope)
    else -> {}
  }
}
