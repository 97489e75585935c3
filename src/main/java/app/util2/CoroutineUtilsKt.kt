@file:JvmName("CoroutineUtilsKt")

package app.util2

import android.Manifest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import xyz.dorvazo.hby.vm.model.UserModel

@JvmField
var currentUser: UserModel? = null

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

 suspend fun Lifecycle.awaitStarted() {
    if (currentState >= Lifecycle.State.STARTED) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startedObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }

                // A lifecycle destroyed before it starts cancels the wait, so the caller is not left suspended.
                override fun onDestroy(owner: LifecycleOwner) {
                    cont.cancel()
                }
            }
            observer = startedObserver
            addObserver(startedObserver)
        }
    } finally {
        observer?.let(::removeObserver)
    }
}
