/*
 * Runs one-time library setup with the application context when the system creates this content
 * provider. It initializes AndroidUtils, attaches an app-state observer to the process lifecycle
 * and registers activity lifecycle callbacks, all guarded by AndroidUtils.initialized. Every data
 * operation is a stub that returns null or 0.
 */
package xyz.elvilor.androidutils

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import app.toolkit.AppStateObserver
import xyz.elvilor.androidutils.utils.ActivityUtils

class `AndroidUtils$InitProvider` : ContentProvider() {
    override fun onCreate(): Boolean {
        context?.run {
            val application = applicationContext as Application
            if (!AndroidUtils.initialized) {
                AndroidUtils.init(application)
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateObserver())
                // Throws if init left application null; the flag is set only after this point, so
                // a later create would retry the setup.
                val app = AndroidUtils.application ?: throw NullPointerException("AndroidUtils has not been initialized.")
                app.registerActivityLifecycleCallbacks(ActivityUtils.lifecycleCallbacks)
                AndroidUtils.initialized = true
            }
        }
        return false
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =  0
}
