/*
 * Fetches the event locations list off the main thread, publishes the whole response to
 * IncidentViewModel.eventResponse, and then passes its data and desc to the optional callback. The
 * class runs the same flow as a ScopeBlock job.
 */
package app.api

import kotlin.coroutines.Continuation
import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.EventModel

suspend fun CoroutineScope.LocationsLoader(
    ivm: IncidentViewModel,
    function: ((Any?, String?) -> Any?)?
) {
    val block = RequestLambda.instance12
    val io = Dispatchers.IO
    // The new SupervisorJob takes the place of the scope's job as the parent of async, so a failed
    // request does not cancel this scope and the error is raised from await instead.
    val deferred = async(io + SupervisorJob()) { EventListRequest3(ApiPaths.EVENT_LOCATIONS, null, block) }
    val response = NetDeferred(deferred).await() as BaseResponse<MutableList<EventModel>>

    ivm.eventResponse.value = response
    function?.invoke(response.data, response.desc)
}

/** The job form of [LocationsLoader] that screens launch in a view model. */
class LocationsLoader(
    private val ivm: IncidentViewModel,
    private val function: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.LocationsLoader(ivm, function)
}
