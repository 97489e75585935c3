package app.api

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A request job that screens hand to CoroutineUtils.launch(viewModel, block): to the launcher it is
 * a `suspend CoroutineScope.() -> Unit`, running [execute] in the view model's scope.
 */
abstract class ScopeBlock : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun execute(scope: CoroutineScope)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { execute(scope) }.startCoroutineUninterceptedOrReturn(completion)
}
