package app.toolkit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * App-wide scopes. AppScopes itself is a scope on the main thread; [ioScope] runs on IO.
 */
object AppScopes : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    @JvmField
    val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Runs [block] on the main thread after [delayMs] ms. */
    @JvmStatic
    fun launch(scope: CoroutineScope, delayMs: Long, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(Dispatchers.Main) {
            delay(delayMs)
            body()
        }
    }

    @JvmStatic
    fun launchDelayed(scope: CoroutineScope, delayMs: Long, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        launch(scope, delayMs, block)
}

/**
 * A suspend block that waits [ms] ms and then runs [block] in the same scope.
 */
class DelayedLaunchLambda(
    private val ms: Long,
    private val block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        delay(ms)
        @Suppress("UNCHECKED_CAST")
        (block as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
