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

suspend fun CoroutineScope.ReportRequest(callback: ((Boolean?, String?) -> Any?)?, nickname:String) {
    val async = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        BooleanTagRequestSeven(
            url = ApiPaths.U,
            dataIntervalCallback = SingleParamBlock(
                nickname,
                3
            )
        )
    }).await()
    // Data and description come from the same response. A null callback discards both.
    callback?.invoke(async.data, async.desc)
}

/** The job form of [ReportRequest] that screens launch in a view model. */
class ReportRequest(
    private val callback: ((Boolean?, String?) -> Any?)?,
    private val nickname: String,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.ReportRequest(callback, nickname)
}
