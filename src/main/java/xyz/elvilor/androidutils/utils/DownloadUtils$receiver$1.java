/*
 * Broadcast receiver that finishes a download tracked in DownloadUtils. On a download-complete
 * broadcast it asks DownloadManager for the row of the stored downloadId and reads its status. On
 * success it passes the stored path to onSuccess; on failure it passes an exception to onFailure.
 * In both of those cases it then unregisters DownloadUtils.receiver from the application context,
 * so one registration serves one download.
 */
package xyz.elvilor.androidutils.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xyz.elvilor.androidutils.AndroidUtils;

public final class DownloadUtils$receiver$1 extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Other broadcast actions are ignored; this string is the value of DownloadManager's
        // ACTION_DOWNLOAD_COMPLETE.
        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            DownloadManager.Query query = new DownloadManager.Query();
            // Only the id saved in DownloadUtils is queried; the download id carried in the intent
            // is not read.
            query.setFilterById(DownloadUtils.downloadId);
            DownloadManager manager = DownloadUtils.downloadManager;
            // If downloadManager was never set, this throws instead of querying.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                throw null;
            }
            Cursor cursor = manager.query(query);
            // A null cursor or a missing row leaves both the callbacks and the receiver
            // registration untouched.
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                // Any other status, such as pending, running or paused, matches no case: no
                // callback runs and the receiver stays registered for a later broadcast.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // 下载成功
                        DownloadCallbacks callbacks = DownloadUtils.callbacks;
                        // With no callbacks object, path is never read, but the receiver is still
                        // unregistered.
                        if (callbacks != null) {
                            String path = DownloadUtils.path;
                            if (path == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("path");
                                throw null;
                            }
                            Function1 onSuccess = callbacks.onSuccess;
                            if (onSuccess != null) onSuccess.invoke(path);
                        }
                        cursor.close();
                        Context context2 = AndroidUtils.appContext;
                        // AndroidUtils.appContext must be initialized before a download finishes,
                        // or this throws before unregistering.
                        if (context2 == null)
                            throw new NullPointerException("AndroidUtils has not been initialized.");
                        context2.unregisterReceiver(DownloadUtils.receiver);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        // 下载失败
                        DownloadCallbacks callbacks2 = DownloadUtils.callbacks;
                        if (callbacks2 != null) {
                            // The exception carries only a fixed message; no failure reason is
                            // read from the cursor.
                            Exception e = new Exception("下载失败");
                            Function1 onFailure = callbacks2.onFailure;
                            if (onFailure != null) onFailure.invoke(e);
                        }
                        cursor.close();
                        Context context3 = AndroidUtils.appContext;
                        if (context3 == null)
                            throw new NullPointerException("AndroidUtils has not been initialized.");
                        context3.unregisterReceiver(DownloadUtils.receiver);
                        break;
                }
            }
            if (cursor != null) cursor.close();
        }
    }
}
