package app.api

import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun unitUsersLoader(scope: CoroutineScope, viewModel: ListStateHolder, callback: BiAction?) {
    val requestBlock = RequestLambda.unitUsersCallback
    val ctx = dispatcherContext(AppDispatchers.background, AppDispatchers.background)
    // Runs on the background dispatcher; this call suspends until the result arrives.
    val deferred = RequestDeferred(scope.async(ctx) {
        fetchUnitUsers(this, ViewFinder.unitUsersPath, null, requestBlock)
    }).await()
    // State is set before the callback sees the result.
    viewModel.state.value = deferred

    callback?.invoke(deferred.data, deferred.desc)
}
