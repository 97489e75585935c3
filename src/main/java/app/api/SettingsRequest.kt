package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import outline.NetOutline
import xyz.dorvazo.hby.base.BaseResponse

/**
 * Loads the app version, publishes it to the view model and hands it to the callback.
 */
class SettingsRequest(
    private val state: DataViewModel,
    private val callback: ((Any?, String?) -> Unit)?,
) {
    suspend fun execute(scope: CoroutineScope) {
        val dispatcher = v5.b0_2.c
        val response = i3.b_2(
            scope.async(NetOutline.requestContext(dispatcher, dispatcher)) {
                AppVersionRequest(ViewFinder.APP_VERSION, null, RequestLambda.appVersion).execute(this)
            }
        ).d() as BaseResponse<*>
        // The whole response is published, including failures, before the callback runs.
        state.data.j(response)
        // The callback sees data and desc only; the code is dropped.
        callback?.invoke(response.data, response.desc)
    }
}
