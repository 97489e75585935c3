package app.api

import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun defaultBooleanLoader(scope: CoroutineScope, callback: BiAction?) {
    val requestBlock = RequestLambda.postCallback
    val ctx = dispatcherContext(AppDispatchers.background, AppDispatchers.background)
    // Posts on the background dispatcher; the callback runs only after await returns.
    val deferred = RequestDeferred(scope.async(ctx) {
        booleanPostCall(this, ViewFinder.booleanPostPath, null, requestBlock)
    }).await()

    callback?.invoke(deferred.data, deferred.desc)
}
