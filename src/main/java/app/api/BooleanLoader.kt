package app.api

import androidx.lifecycle.t0_2
import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun booleanLoader(scope: CoroutineScope, callback: BiAction?) {
    val requestBlock = t0_2.v
    val ctx = dispatcherContext(AppDispatchers.background, AppDispatchers.background)
    // Fetch runs on the background dispatcher; the callback gets data and desc after await.
    val deferred = RequestDeferred(scope.async(ctx) {
        booleanApiCall(this, ViewFinder.booleanApiPath, null, requestBlock)
    }).await()

    callback?.invoke(deferred.data, deferred.desc)
}
