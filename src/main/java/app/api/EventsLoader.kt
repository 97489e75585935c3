package app.api

import androidx.lifecycle.t0_2
import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun eventsLoader(scope: CoroutineScope, viewModel: IncidentViewModel, callback: BiAction?) {
    val requestBlock = t0_2.z
    val ctx = dispatcherContext(AppDispatchers.background, AppDispatchers.background)
    // Fetch runs on the background dispatcher; await suspends until it completes.
    val deferred = RequestDeferred(scope.async(ctx) {
        fetchEvents(this, ViewFinder.eventsPath, null, requestBlock)
    }).await()

    // State is set before the callback sees the result.
    viewModel.thirdState.value = deferred
    callback?.invoke(deferred.data, deferred.desc)
}
