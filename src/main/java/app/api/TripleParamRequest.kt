package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.core.ApiPaths
import app.util2.currentUser
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

suspend fun CoroutineScope.TripleParamRequest(callback: ((Boolean?, String?) -> Any?)?, tenantId:String, spaceId:String, visitDate:String) {
    val async = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        BooleanTagRequestFive(
            url = ApiPaths.t_3,
            dataIntervalCallback = TripleParamBlock(
                tenantId,
                spaceId,
                visitDate,
                1
            )
        )
    }).await()
    // The three ids are passed through as given, with no parsing here. A null callback discards
    // the result.
    callback?.invoke(async.data, async.desc)
}
