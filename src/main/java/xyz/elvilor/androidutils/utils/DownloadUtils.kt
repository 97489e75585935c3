package xyz.elvilor.androidutils.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver

/**
 * State of the APK download: what is downloaded, where to, and who is told about it.
 * `DownloadUtils$receiver$1` reads it when the download completes.
 */
object DownloadUtils {
    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var description: String? = null

    /** Absolute path of the downloaded file. */
    @JvmField
    var path: String? = null

    @JvmField
    var callbacks: DownloadCallbacks? = null

    @JvmField
    var downloadManager: DownloadManager? = null

    @JvmField
    var downloadId: Long = 0L

    @JvmField
    val receiver: BroadcastReceiver = `DownloadUtils$receiver$1`()
}

/** Download listeners: start (with the url), success (with the file path), failure. */
class DownloadCallbacks(
    @JvmField val onStart: Function1<String, Any?>?,
    @JvmField val onSuccess: Function1<String, Any?>?,
    @JvmField val onFailure: Function1<Throwable, Any?>?,
)
