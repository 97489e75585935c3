package app.push.util

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picker result: kinds 0 and 1 hand the first picked LocalMedia to [onPicked], kind 2 its
 * available path (the cropped file when cropping ran). A cancel does nothing.
 */
class ResultCallback(private val kind: Int, private val onPicked: Function1<Any?, Any?>) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val media = result?.firstOrNull()
        when (kind) {
            0, 1 -> onPicked.invoke(media)
            else -> onPicked.invoke(media?.availablePath)
        }
    }

    override fun onCancel() {}
}
