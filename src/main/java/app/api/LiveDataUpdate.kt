package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import xyz.dorvazo.hby.vm.model.EventModel

suspend fun CoroutineScope.LiveDataUpdate(
    it: IncidentViewModel,
    callback: ((MutableList<EventModel>?, String?) -> Unit)?
) {
    val async = i3.b_2(async(a.a_2.h(v5.b0_2.c, v5.b0_2.c)) {
        EventListRequest4(
            url = v5.t_2.K,
            dataIntervalCallback = androidx.lifecycle.t0_2.B
        )
    }).d()
    // The whole response is passed on, not just its data, so the description travels with the
    // list.
    it.eventResponse.j(async)
    callback?.invoke(async.data, async.desc)
}
