package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import outline.NetOutline
import xyz.dorvazo.hby.base.BaseResponse

/**
 * Loads the event list, publishes it to the view model and hands it to the callback.
 */
class ProfileRequest(
    private val state: IncidentViewModel,
    private val callback: ((Any?, String?) -> Unit)?,
) {

    suspend fun execute(scope: CoroutineScope) {
        val dispatcher = v5.b0_2.c
        val response = i3.b_2(
            scope.async(NetOutline.requestContext(dispatcher, dispatcher)) {
                EventListRequest(ViewFinder.EVENT_LIST, null, RequestLambda.eventList).execute(this)
            }
        ).d() as BaseResponse<*>
        // The whole response, not just its data, goes to the view model before the callback runs.
        state.sixthState.j(response)
        // The callback gets data and desc but not the code.
        callback?.invoke(response.data, response.desc)
    }
}
