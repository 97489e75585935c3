package app.api

import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun pagedRequestCall(
    scope: CoroutineScope,
    viewModel: IncidentViewModel,
    offset: Int,
    type: Int,
    source: String?,
    callback: ((Any?, String?) -> Any?)? = null
) {
    val method = PageQueryLambda(offset, type, source)
    val ctx = Dispatchers.IO + SupervisorJob()
    // Fetch runs on the background dispatcher; await suspends until it finishes.
    val response = NetDeferred(scope.async(ctx) {
        fetchIncidents(this, ApiPaths.pagedListPath, null, method)
    }).await()

    // State is updated before the callback runs.
    viewModel.secondState.value = response
    callback?.invoke(response.data, response.desc)
}
