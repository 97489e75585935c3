package coroutine

import app.camera.IntDispatch
import app.util2.CommonUtils2

suspend fun delayedCollectLambda(
  scope: RepeatScope,
  mode: Int,
  first: Long,
  every: Long,
) {
  // Ordinals other than 0 and 1 do nothing. The scope must also be a RepeatTarget, or the cast
  // throws.
  when (IntDispatch.ordinal(mode)) {
    0 -> CommonUtils2.repeatAfterDelay(first, every, scope as RepeatTarget)
    1 -> CommonUtils2.repeatAtFixedRate(first, every, scope as RepeatTarget)
    else -> {}
  }
}
