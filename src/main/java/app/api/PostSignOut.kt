/*
 * Sends the sign-out and hands the reply's data and desc to an optional callback.
 */
package app.api

import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun postSignOut(scope: CoroutineScope, callback: ((Any?, String?) -> Any?)?) {
    val requestBlock = RequestLambda.postCallback
    // A fresh SupervisorJob replaces the scope's job, so cancelling the scope ends the await but
    // not the request itself.
    val ctx = Dispatchers.IO + SupervisorJob()
    // Posts on the background dispatcher; the callback runs only after await returns.
    val deferred = NetDeferred(scope.async(ctx) {
        booleanPostCall(this, ApiPaths.SIGN_OUT, null, requestBlock)
    }).await()

    callback?.invoke(deferred.data, deferred.desc)
}
