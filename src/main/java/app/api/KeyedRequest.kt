package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import outline.NetOutline
import xyz.dorvazo.hby.base.BaseResponse

/**
 * Runs the flag check for the given key and hands the result to the callback.
 */
class KeyedRequest(
    private val key: Long,
    private val callback: ((Any?, String?) -> Unit)?
) {

    suspend fun execute(scope: CoroutineScope) {
        // The key is appended as a path segment: key 42 gives FLAG_CHECK + "/42".
        val url = ViewFinder.FLAG_CHECK + "/" + key
        val dispatcher = v5.b0_2.c
        val response = i3.b_2(
            scope.async(NetOutline.requestContext(dispatcher, dispatcher)) {
                FlagCheckRequest(url, null, androidx.lifecycle.t0_2.w).execute(this)
            }
        ).d() as BaseResponse<*>
        // Only data and desc reach the callback; the code is dropped.
        callback?.invoke(response.data, response.desc)
    }
}
