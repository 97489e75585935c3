package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Launches a block in a view model's scope. The block is a suspend `CoroutineScope.() -> Unit`,
 * written from Java as a SuspendLambda of arity 2. A failure is handed to Net's error handler
 * (a toast), as Net's own scopes do.
 */
object CoroutineUtils {
    @JvmStatic
    fun launch(vm: ViewModel, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job {
        @Suppress("UNCHECKED_CAST")
        return vm.viewModelScope.launch(
            CoroutineExceptionHandler { _, e -> NetConfig.errorHandler.onError(e) },
            block = block as suspend CoroutineScope.() -> Unit
        )
    }

    @JvmStatic
    fun launchIn(vm: ViewModel, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job = launch(vm, block)

    @JvmStatic
    fun launchWith(vm: ViewModel, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job = launch(vm, block)
}
