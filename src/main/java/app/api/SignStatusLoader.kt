/*
 * Loads the sign status on Dispatchers.IO, stores only its data in SignViewModel.signData, and
 * then passes data and desc to the optional callback.
 */
package app.api

import kotlin.coroutines.Continuation
import app.core.ApiPaths
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import xyz.dorvazo.hby.base.BaseResponse
import xyz.dorvazo.hby.vm.model.SignModel

suspend fun CoroutineScope.SignStatusLoader(
    pvm: SignViewModel,
    function: ((Any?, String?) -> Any?)?
) {
    val block = RequestLambda.signConfig
    val io = Dispatchers.IO
    val deferred = async(io + SupervisorJob()) { SignRequest(ApiPaths.SIGN_STATUS, null, block) }
    val response = NetDeferred(deferred).await() as BaseResponse<SignModel>

    // There is no null check, so a response without data sets signData to null.
    pvm.signData.value = response.data
    function?.invoke(response.data, response.desc)
}

/** The job form of [SignStatusLoader] that screens launch in a view model. */
class SignStatusLoader(
    private val pvm: SignViewModel,
    private val function: ((Any?, String?) -> Any?)?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) = scope.SignStatusLoader(pvm, function)
}
