/*
 * Fetches the app version through AppVersionRequest in an async on the IO dispatcher and waits for
 * it. It then stores the whole response in the view model's data and passes the response's data
 * and desc to the optional callback.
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
 * Loads the app version, publishes it to the view model and hands it to the callback.
 */
class AppVersionLoader(
    private val state: DataViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>? = null,
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val dispatcher = Dispatchers.IO
        val response = NetDeferred(
            scope.async(dispatcher + SupervisorJob()) {
                AppVersionRequest(ApiPaths.APP_VERSION, null, RequestLambda.appVersion).execute(this)
            }
        ).await() as BaseResponse<*>
        // The view model is updated before the callback runs, so it holds the response even when
        // callback is null.
        state.data.value = response
        callback?.invoke(response.data, response.desc)
    }
}
