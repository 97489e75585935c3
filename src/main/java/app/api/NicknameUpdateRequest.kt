/*
 * Sends a nickname change as a PUT and passes the result to an optional callback. The class wraps
 * the same call as a ScopeBlock job.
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
import params.SingleParamBlock

suspend fun CoroutineScope.NicknameUpdateRequest(callback: ((Boolean?, String?) -> Any?)?, nickname:String) {
    // The async job gets a new SupervisorJob as its parent instead of the caller's job. Its
    // failure therefore does not propagate to the calling scope, though await still rethrows it.
    val response = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        BooleanPutRequest(
            url = ApiPaths.NICKNAME,
            block = SingleParamBlock(
                nickname,
                3
            )
        )
    }).await()
    callback?.invoke(response.data, response.desc)
}

/** The job form of [NicknameUpdateRequest] that screens launch in a view model. */
class NicknameUpdateRequest(
    private val callback: ((Boolean?, String?) -> Any?)?,
    private val nickname: String,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.NicknameUpdateRequest(callback, nickname)
}
