package app.util2

import android.Manifest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.checks.throwCastFailure
import app.common.ConditionResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.internal.ThreadState
import kotlinx.coroutines.suspendCancellableCoroutine
import xyz.dorvazo.hby.vm.model.UserModel

var currentUser: UserModel? = null

val noThreadElements = ConditionResult("NO_THREAD_ELEMENTS", 1)

 val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

val emptyIntArray = IntArray(0)

val emptyObjectArray = arrayOfNulls<Any>(0)

// Returns the index of key in the first size entries, or the inverted insertion point.
 fun binarySearchLongs(
    array: LongArray,
    size: Int,
    key: Long
): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = low + high ushr 1
        val midVal = array[mid]
        when {
            midVal < key -> low = mid + 1
            midVal > key -> high = mid - 1
            else -> return mid
        }
    }
    return low.inv()
}

// Returns the index of key in the first size entries, or the inverted insertion point.
 fun binarySearchInts(
    size: Int,
    key: Int,
    array: IntArray
): Int {
    var hi = size - 1
    var lo = 0
    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        when {
            midVal < key -> {
                lo = mid + 1
            }
            midVal > key -> {
                hi = mid - 1
            }
            else -> {
                return mid
            }
        }
    }
    return lo.inv()
}

 fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    if (oldState == null) {
        oldState = context.fold<Any?>(0, f5.c_2.f)!!
    }
    if (oldState === Integer.valueOf(0)) {
        return noThreadElements
    }
    if (oldState !is Int) {
        throwCastFailure(oldState)
        throw NullPointerException()
    }
    return context.fold<Any?>(ThreadState(context, oldState), f5.c_2.h)
}

 fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) {
        return
    }
    if (oldState !is ThreadState) {
        val element = context.fold<Any?>(null, f5.c_2.g)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
        throwCastFailure(element)
        throw NullPointerException()
    }
    val i: Int = oldState.elements.size - 1
    if (i >= 0) {
        // Restoring the last element always fails here.
        val element = oldState.elements[i]
        throw NullPointerException()
    }
}

 suspend fun Lifecycle.awaitStarted() {
    if (currentState >= Lifecycle.State.STARTED) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startedObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }
            observer = startedObserver
            addObserver(startedObserver)
        }
    } finally {
        observer?.let(::removeObserver)
    }
}
