package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import params.SingleParamBlock

suspend fun CoroutineScope.ReportRequest(callback: ((Boolean?, String?) -> Unit)?, tenantId:String) {
    val async = i3.b_2(async(a.a_2.h(v5.b0_2.c, v5.b0_2.c)) {
        BooleanTagRequestSeven(
            url = v5.t_2.U,
            dataIntervalCallback = SingleParamBlock(
                tenantId,
                3
            )
        )
    }).d()
    // Data and description come from the same response. A null callback discards both.
    callback?.invoke(async.data, async.desc)
}
