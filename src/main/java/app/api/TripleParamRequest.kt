package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.TripleParamRequest(callback: ((Boolean?, String?) -> Unit)?, tenantId:String, spaceId:String, visitDate:String) {
    val async = i3.b_2(async(a.a_2.h(v5.b0_2.c, v5.b0_2.c)) {
        BooleanTagRequestFive(
            url = v5.t_2.t_3,
            dataIntervalCallback = TripleParamBlock(
                tenantId,
                spaceId,
                visitDate,
                1
            )
        )
    }).d()
    // The three ids are passed through as given, with no parsing here. A null callback discards
    // the result.
    callback?.invoke(async.data, async.desc)
}
