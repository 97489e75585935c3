package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 用两个 id 发起请求，并把返回的数据和描述交给回调
 */
suspend fun CoroutineScope.SendPairRequest(callback: ((Any?, String?) -> Unit)?, tenantId:String, targetUserId:String) {
    val async = i3.b_2(async(a.a_2.h(v5.b0_2.c, v5.b0_2.c)) {
        FetchBoolean2(
            url = v5.t_2.s,
            dataIntervalCallback = TenantFragment(
                tenantId,
                targetUserId,
                3
            )
        )
    }).d()
    // Both values come from the same response. A null callback drops the result, because nothing
    // else is kept here.
    callback?.invoke(async.data, async.desc)
}
