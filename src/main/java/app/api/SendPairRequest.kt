package app.api

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.core.ApiPaths
import app.util2.currentUser
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 用两个 id 发起请求，并把返回的数据和描述交给回调
 */
suspend fun CoroutineScope.SendPairRequest(callback: ((Any?, String?) -> Any?)?, tenantId:String, targetUserId:String) {
    val async = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        FetchBoolean2(
            url = ApiPaths.s,
            dataIntervalCallback = LoginBodyLambda(
                tenantId,
                targetUserId,
                3
            )
        )
    }).await()
    // Both values come from the same response. A null callback drops the result, because nothing
    // else is kept here.
    callback?.invoke(async.data, async.desc)
}

/** The job form of [SendPairRequest] that screens launch in a view model. */
class SendPairRequest(
    private val callback: ((Any?, String?) -> Any?)?,
    private val tenantId: String,
    private val targetUserId: String,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.SendPairRequest(callback, tenantId, targetUserId)
}
