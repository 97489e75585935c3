/*
 * Loads the unit user list on Dispatchers.IO, stores the response in the holder's state and then
 * hands data and desc to the callback. UnitUsersLoader wraps the same call as a ScopeBlock.
 */
package app.api

import app.core.ApiPaths
import kotlin.coroutines.Continuation
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun unitUsersLoader(scope: CoroutineScope, viewModel: ListStateHolder, callback: ((Any?, String?) -> Any?)?) {
    val requestBlock = RequestLambda.unitUsersCallback
    val ctx = Dispatchers.IO + SupervisorJob()
    // The SupervisorJob replaces the scope's job as parent, so a failure is delivered through
    // await instead of cancelling the scope.
    val deferred = NetDeferred(scope.async(ctx) {
        fetchUnitUsers(this, ApiPaths.UNIT_USERS, null, requestBlock)
    }).await()
    // Written before the callback runs, so the callback sees the updated state.
    viewModel.state.value = deferred

    callback?.invoke(deferred.data, deferred.desc)
}

/** The job form of [unitUsersLoader] that screens launch in a view model. */
class UnitUsersLoader(
    private val viewModel: ListStateHolder,
    private val callback: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    /**
     * Forwards to unitUsersLoader with the stored holder and callback.
     */
    override suspend fun execute(scope: CoroutineScope) = unitUsersLoader(scope, viewModel, callback)
}
