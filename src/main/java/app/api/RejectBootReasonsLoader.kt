/*
 * Fetches reject boot reasons as an event list and publishes the whole response to the view model.
 * It then passes the response's data and description to the callback. The class runs the same
 * steps as a ScopeBlock job.
 */
package app.api

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.core.ApiPaths
import app.util2.currentUser
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import xyz.dorvazo.hby.vm.model.EventModel

suspend fun CoroutineScope.RejectBootReasonsLoader(
    viewModel: IncidentViewModel,
    callback: ((MutableList<EventModel>?, String?) -> Any?)?
) {
    val response = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        EventListRequest4(
            url = ApiPaths.REJECT_BOOT_REASONS,
            block = RequestLambda.instance13
        )
    }).await()
    // This runs after await resumes in the caller's context, not on Dispatchers.IO. The view model
    // is updated before the callback, so the callback can already read the new response there.
    viewModel.eventResponse.value = response
    callback?.invoke(response.data, response.desc)
}

/** The job form of [RejectBootReasonsLoader] that screens launch in a view model. */
class RejectBootReasonsLoader(
    private val viewModel: IncidentViewModel,
    private val callback: ((MutableList<EventModel>?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.RejectBootReasonsLoader(viewModel, callback)
}
