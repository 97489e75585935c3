package env

import android.content.pm.ApplicationInfo
import xyz.elvilor.androidutils.AndroidUtils

/** Build environment: debug is the app's debuggable flag. */
object AppEnv {
    @JvmStatic
    fun isDebug(): Boolean {
        val app = AndroidUtils.application ?: return false
        return (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
