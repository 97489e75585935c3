/*
 * Handles a click in a dialog window by closing it, running an optional dismiss callback and, for
 * a non-blank URL, starting a system DownloadManager download into the app's external cache
 * directory. Before enqueueing it fills the shared DownloadUtils fields (url, callbacks, path,
 * downloadManager, downloadId), then registers DownloadUtils.receiver for
 * ACTION_DOWNLOAD_COMPLETE, so completion handling can read those fields.
 */
package app.camera

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.lifecycle.SharedLambda
import app.dispatch.ActionLambda
import app.toolkit.InstallApkAction
import com.hjq.window.EasyWindow
import xyz.elvilor.androidutils.AndroidUtils
import xyz.elvilor.androidutils.utils.DownloadCallbacks
import xyz.elvilor.androidutils.utils.DownloadUtils
import java.io.File

/**
 * Every constructor value is typed Any? and cast only in onClick, so a wrong type fails with
 * ClassCastException at click time, and a null hostActivity or dialogWindow fails there too.
 */
class DownloadCallback(
    val dismissAction: Any?,
    val downloadUrl: Any?,
    val hostActivity: Any?,
    val dialogWindow: Any?
) : EasyWindow.OnClickListener<View> {
    override fun onClick(window: EasyWindow<*>, view: View) {
        @Suppress("UNCHECKED_CAST")
        val onDismiss = dismissAction as (() -> Unit)?
        val url = downloadUrl as String?
        val activity = hostActivity as Activity
        val dialog = dialogWindow as EasyWindow<*>
        // Closing the window and running the dismiss callback happen before the URL check, so they
        // run even when the URL is null or blank.
        window.cancel()
        onDismiss?.invoke()
        if (url != null && !url.isBlank()) {
            val installAction = InstallApkAction(activity, 1)
            @Suppress("UNCHECKED_CAST")
            val errorAction = SharedLambda.LOG_FAILURE as Function1<Throwable, Any?>
            // the start shows the "downloading in the background" notice
            @Suppress("UNCHECKED_CAST")
            val startAction = ActionLambda(dialog, 19) as Function1<String, Any?>
            // Title and description are cleared here, so the request below falls back to the file
            // name and the default description.
            DownloadUtils.url = url
            DownloadUtils.title = null
            DownloadUtils.description = null
            @Suppress("UNCHECKED_CAST")
            DownloadUtils.callbacks = DownloadCallbacks(startAction, installAction as Function1<String, Any?>, errorAction)
            val request = DownloadManager.Request(Uri.parse(DownloadUtils.url))
            // With no slash, lastIndexOf gives -1 and the whole URL is kept; for "a/b/app.apk?v=2"
            // this gives "app.apk?v=2", trimmed below to "app.apk".
            val lastSegment = url.substring(url.lastIndexOf("/") + 1)
            // File name is the last path segment without its query string.
            val fileName = lastSegment.substring(
                0,
                if (lastSegment.indexOf("?") == -1) lastSegment.length else lastSegment.indexOf("?")
            )
            request.setTitle(DownloadUtils.title ?: fileName)
            request.setDescription(DownloadUtils.description ?: "\u6587\u4ef6\u4e0b\u8f7d\u4e2d...")
            request.setAllowedOverMetered(true)
            request.setAllowedOverRoaming(true)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val cacheContext = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            val file = File(cacheContext.externalCacheDir, fileName)
            request.setDestinationUri(Uri.parse(file.toURI().toString()))
            DownloadUtils.path = file.absolutePath
            val serviceContext = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            val manager = serviceContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            DownloadUtils.downloadManager = manager
            // onStart runs before enqueue, so the start notice shows even if enqueue then fails.
            DownloadUtils.callbacks?.onStart?.invoke(url)
            try {
                DownloadUtils.downloadId = manager.enqueue(request)
            } catch (e: IllegalArgumentException) {
                DownloadUtils.callbacks?.onFailure?.invoke(e)
                // Returning here skips the receiver registration, so a failed enqueue leaves no
                // completion receiver registered.
                return
            }
            val receiverContext = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            // A new registration happens for each successful enqueue.
            receiverContext.registerReceiver(
                DownloadUtils.receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }
}
