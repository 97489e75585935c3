package app.api

import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun pagedRequestCall(
    scope: CoroutineScope,
    viewModel: IncidentViewModel,
    offset: Int,
    type: Int,
    source: String,
    callback: BiAction? = null
) {
    val method = PageQueryLambda(offset, type, source)
    val ctx = dispatcherContext(AppDispatchers.background, AppDispatchers.background)
    // Fetch runs on the background dispatcher; await suspends until it finishes.
    val response = RequestDeferred(scope.async(ctx) {
        fetchIncidents(this, ViewFinder.pagedListPath, null, method)
    }).await()

    // State is updated before the callback runs.
    viewModel.secondState.value = response
    callback?.invoke(response.data, response.desc)
}
