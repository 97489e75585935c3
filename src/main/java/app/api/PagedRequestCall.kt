/*
 * Loads one page of incidents on Dispatchers.IO, writes the response to the view model's
 * secondState and then passes its data and desc to the callback.
 */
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
    page: Int,
    size: Int,
    status: String?,
    callback: ((Any?, String?) -> Any?)? = null
) {
    // A new block is made for each call so that page, size and status reach the request.
    val block = PageQueryLambda(page, size, status)
    val ctx = Dispatchers.IO + SupervisorJob()
    val response = NetDeferred(scope.async(ctx) {
        fetchIncidents(this, ApiPaths.INCIDENT_PAGE, null, block)
    }).await()

    // State is updated before the callback fires.
    viewModel.secondState.value = response
    callback?.invoke(response.data, response.desc)
}
