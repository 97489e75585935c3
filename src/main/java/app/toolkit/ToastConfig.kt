package app.toolkit

import android.app.Activity
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** Display settings of a Snackbar message (duration in Snackbar's constants). */
class SnackbarConfig(val activity: Activity) {
    var duration: Int = Snackbar.LENGTH_SHORT
}

/** Display settings of a Toast message (duration in Toast's constants). */
class ToastConfig(val activity: Activity) {
    var duration: Int = Toast.LENGTH_SHORT
}

/**
 * Sets the duration of a message config: duration 1 is long, anything else short. Kind 0 sets a
 * [ToastConfig], any other kind a [SnackbarConfig].
 */
class ConfigSetterLambda(private val duration: Int, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(config: Any) {
        if (kind == 0) {
            (config as ToastConfig).duration = if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        } else {
            (config as SnackbarConfig).duration = if (duration == 1) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        }
    }
}
