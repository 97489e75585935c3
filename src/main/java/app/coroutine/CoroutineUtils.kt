package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Launches a block in a view model's scope. The block is a suspend `CoroutineScope.() -> Unit`,
 * written from Java as a SuspendLambda of arity 2.
 */
object CoroutineUtils {
    @JvmStatic
    fun launch(vm: ViewModel, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job {
        @Suppress("UNCHECKED_CAST")
        return vm.viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun launchIn(vm: ViewModel, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job = launch(vm, block)

    @JvmStatic
    fun launchWith(vm: ViewModel, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job = launch(vm, block)
}
