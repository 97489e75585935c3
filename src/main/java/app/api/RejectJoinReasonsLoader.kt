/*
 * Fetches the refusal reasons as a list of EventModel through EventListRequest on the IO
 * dispatcher. It stores the full response in sixthState and then gives the response's data and
 * desc to the optional callback.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.core.ApiPaths
import kotlin.coroutines.Continuation
import xyz.dorvazo.hby.base.BaseResponse

/**
 * Loads the reasons for refusing to join, publishes them to the view model and hands them to the callback.
 */
class RejectJoinReasonsLoader(
    private val state: IncidentViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>? = null,
) : ScopeBlock() {

    override suspend fun execute(scope: CoroutineScope) {
        val dispatcher = Dispatchers.IO
        // The async's parent is a fresh SupervisorJob, so a failure reaches this method through
        // await instead of cancelling scope's job.
        val response = NetDeferred(
            scope.async(dispatcher + SupervisorJob()) {
                EventListRequest(ApiPaths.REJECT_JOIN_REASONS, null, RequestLambda.eventList).execute(this)
            }
        ).await() as BaseResponse<*>
        state.sixthState.value = response
        callback?.invoke(response.data, response.desc)
    }
}
