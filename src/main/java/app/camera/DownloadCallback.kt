package app.camera

import android.app.Activity
import android.app.DownloadManager
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.t0_2
import app.android.AndroidUtils
import app.toast.DialogBuilder
import app.toast.ToastClickListener
import app.toolkit.DownloadCallbacks
import app.toolkit.DownloadState
import app.toolkit.InstallApkAction
import camera.checks.checkCondition
import camera.device.CaptureHolder
import camera.device.CaptureTarget
import camera.params.CaptureOutput
import camera.surface.CaptureException
import camera.surface.CaptureSurface
import java.io.File

class DownloadCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : CallbackToFutureAdapter.Resolver<Void>, ToastClickListener {
    override fun onClick(toast: DialogBuilder, view: View) {
        val onDismiss = first as (() -> Unit)?
        val url = second as String?
        val activity = third as Activity
        val dialog = fourth as DialogBuilder
        toast.dismiss()
        onDismiss?.invoke()
        if (url != null && !url.isBlank()) {
            val installAction = InstallApkAction(activity, 1)
            val errorAction = t0_2.p
            val startAction = { result: String -> dialog.notifyClick(result) }
            DownloadState.url = url
            DownloadState.title = null
            DownloadState.description = null
            DownloadState.callbacks = DownloadCallbacks(startAction, installAction, errorAction)
            val request = DownloadManager.Request(Uri.parse(DownloadState.url))
            val downloadUrl = DownloadState.url
            val lastSegment = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
            // File name is the last path segment without its query string.
            val fileName = lastSegment.substring(
                0,
                if (lastSegment.indexOf("?") == -1) lastSegment.length else lastSegment.indexOf("?")
            )
            request.setTitle(DownloadState.title ?: fileName)
            request.setDescription(DownloadState.description ?: "\u6587\u4ef6\u4e0b\u8f7d\u4e2d...")
            request.setAllowedOverMetered(true)
            request.setAllowedOverRoaming(true)
            request.setNotificationVisibility(1)
            val cacheContext = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            val file = File(cacheContext.externalCacheDir, fileName)
            request.setDestinationUri(Uri.parse(file.toURI().toString()))
            DownloadState.filePath = file.absolutePath
            val serviceContext = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            DownloadState.downloadManager = serviceContext.getSystemService("download") as DownloadManager
            DownloadState.callbacks?.onStart?.invoke(DownloadState.url)
            try {
                DownloadState.downloadId = DownloadState.downloadManager.enqueue(request)
            } catch (e: IllegalArgumentException) {
                DownloadState.callbacks?.onError?.invoke(e)
                return
            }
            val receiverContext = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            receiverContext.registerReceiver(
                DownloadState.receiver,
                IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
            )
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val session = first as CaptureSessionImpl
        val surfaces = second as List<CaptureSurface>
        val device = third as CaptureHolder
        val output = fourth as CaptureOutput
        val result: String
        synchronized(session.lock) {
            synchronized(session.lock) {
                session.releaseSurfaces()
                if (!surfaces.isEmpty()) {
                    var j = 0
                    try {
                        do {
                            surfaces[j].start()
                            ++j
                        } while (j < surfaces.size)
                    } catch (e1: CaptureException) {
                        while (--j >= 0) {
                            surfaces[j].cancel()
                        }
                        throw e1
                    }
                }
                session.surfaces = surfaces
            }
            checkCondition("The openCaptureSessionCompleter can only set once!", session.completer == null)
            session.completer = completer
            (device.target as CaptureTarget).attach(output)
            result = "openCaptureSession[session=" + session + ']'
        }
        return result
    }
}
