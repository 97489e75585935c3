/*
 * Shows a single network error banner at the top of IndexAct. Any window already tagged
 * NetErrorPopup is cancelled first. A new one is then placed just below the status bar and made
 * non-focusable and non-touch-modal, so the activity keeps its input. It gets no dimming and the
 * tip text, and is then shown. NetErrorPopupTask wraps the call as a suspend block for IndexAct's
 * receiver.
 */
package app.task

import android.os.SystemClock
import android.view.Gravity
import android.view.WindowManager
import com.hby.hby.R
import com.hjq.window.EasyWindow
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.ui.index.IndexAct
import xyz.elvilor.androidutils.AndroidUtils
import kotlin.coroutines.Continuation

suspend fun netErrorPopupTask(act: IndexAct) {
    EasyWindow.cancelByTag("NetErrorPopup")
    EasyWindow<EasyWindow<*>>(act).apply {
        setContentView(R.layout.dialog_network_error)
        setTag("NetErrorPopup")
        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // The height comes from the public android dimen when that gives a positive size.
        // Otherwise the internal R.dimen field is read by reflection, and any failure there leaves
        // 0, which puts the banner at the very top.
        val statusBarHeight = run {
            val appContext = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            val resources = appContext.resources
            val result: Int = resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            )
            if (result > 0) return@run result
            var height = 0
            try {
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val resId = clazz.getField("status_bar_height").get(null) as Int
                val reflectContext = AndroidUtils.context
                    ?: throw NullPointerException("AndroidUtils has not been initialized.")
                height = reflectContext.resources.getDimensionPixelSize(resId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            height
        }
        windowParams.y = statusBarHeight
        update()
        // 通过共享 Handler 投递任务，以弹窗自身作为 token
        EasyWindow.HANDLER.postAtTime({ update() }, this, SystemClock.uptimeMillis() + 0L)
        // With these flags, key focus and touches outside the banner go to the screen behind it.
        windowParams.flags = windowParams.flags or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        update()
        update()
        setBackgroundDimAmount(0f)
        setText(R.id.tvNetworkTip, "温馨提示：当前网络异常~")
        show()
    }
}

/** IndexAct's receiver block of "tagNetworkLost". */
class NetErrorPopupTask(private val act: IndexAct, cont: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(p1: CoroutineScope) = netErrorPopupTask(act)
}
