/*
 * Posts to the sign-in path through booleanApiCall on Dispatchers.IO and gives the reply's data
 * and desc to the callback.
 */
package app.api

import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun postSignIn(scope: CoroutineScope, callback: ((Any?, String?) -> Any?)?) {
    val requestBlock = RequestLambda.instance4
    val ctx = Dispatchers.IO + SupervisorJob()
    val deferred = NetDeferred(scope.async(ctx) {
        booleanApiCall(this, ApiPaths.SIGN_IN, null, requestBlock)
    }).await()

    // No view-model state is written here; the callback is the only place the result goes.
    callback?.invoke(deferred.data, deferred.desc)
}
