package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to px with the system display density. */
object DensityUtils {
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)

    @JvmStatic
    fun getDp(value: Int): Int = dp(value)
}
