/*
 * Loads the event list on Dispatchers.IO, stores the whole response in the view model's thirdState
 * and then hands its data and desc to the callback. EventsLoader wraps the same call as a
 * ScopeBlock.
 */
package app.api

import app.core.ApiPaths
import kotlin.coroutines.Continuation
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun eventsLoader(scope: CoroutineScope, viewModel: IncidentViewModel, callback: ((Any?, String?) -> Any?)?) {
    val requestBlock = RequestLambda.instance11
    val ctx = Dispatchers.IO + SupervisorJob()
    // The fresh SupervisorJob becomes the parent of this async block in place of the scope's job;
    // failures still reach the caller through await.
    val deferred = NetDeferred(scope.async(ctx) {
        fetchEvents(this, ApiPaths.EVENT_TYPES, null, requestBlock)
    }).await()

    // State is set before the callback runs, so the callback already sees the new value.
    viewModel.thirdState.value = deferred
    callback?.invoke(deferred.data, deferred.desc)
}

/** The job form of [eventsLoader] that screens launch in a view model. */
class EventsLoader(
    private val viewModel: IncidentViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    /**
     * Forwards to eventsLoader with the fields captured at construction.
     */
    override suspend fun execute(scope: CoroutineScope) = eventsLoader(scope, viewModel, callback)
}
