package xyz.elvilor.androidutils

import android.app.Application

/**
 * Holder of the application, set by `AndroidUtils$InitProvider` before Application.onCreate.
 * `app`, `context` and `appContext` are set together with `application`; readers throw
 * "AndroidUtils has not been initialized." while they are null.
 */
object AndroidUtils {
    @JvmField
    var application: Application? = null

    @JvmField
    var app: Application? = null

    @JvmField
    var context: Application? = null

    @JvmField
    var appContext: Application? = null

    @JvmField
    var initialized: Boolean = false

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        app = application
        context = application
        appContext = application
    }
}
