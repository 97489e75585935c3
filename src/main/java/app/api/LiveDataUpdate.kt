package app.api

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.core.ApiPaths
import app.util2.currentUser
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import xyz.dorvazo.hby.vm.model.EventModel

suspend fun CoroutineScope.LiveDataUpdate(
    it: IncidentViewModel,
    callback: ((MutableList<EventModel>?, String?) -> Any?)?
) {
    val async = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        EventListRequest4(
            url = ApiPaths.K,
            dataIntervalCallback = RequestLambda.instance13
        )
    }).await()
    // The whole response is passed on, not just its data, so the description travels with the
    // list.
    it.eventResponse.value = async
    callback?.invoke(async.data, async.desc)
}

/** The job form of [LiveDataUpdate] that screens launch in a view model. */
class LiveDataUpdate(
    private val it: IncidentViewModel,
    private val callback: ((MutableList<EventModel>?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.LiveDataUpdate(it, callback)
}
