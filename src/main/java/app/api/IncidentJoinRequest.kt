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
 * Joins the given incident and hands the result to the callback.
 */
class IncidentJoinRequest(
    private val incidentId: Long,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>? = null
) : ScopeBlock() {

    override suspend fun execute(scope: CoroutineScope) {
        // The id is appended as a path segment: id 42 gives INCIDENT_JOIN + "/42".
        val url = ApiPaths.INCIDENT_JOIN + "/" + incidentId
        val dispatcher = Dispatchers.IO
        val response = NetDeferred(
            scope.async(dispatcher + SupervisorJob()) {
                FlagCheckRequest(url, null, RequestLambda.instance9).execute(this)
            }
        ).await() as BaseResponse<*>
        // Only data and desc reach the callback; the code is dropped.
        callback?.invoke(response.data, response.desc)
    }
}
