/*
 * Acts as a zero-argument function object whose invoke result depends on the index fixed at
 * construction: a new OkHttpClient, a system service, a Boolean check, a settings Intent, or a
 * side effect that returns Unit. The helper methods switch on the same index again, so each
 * helper's else branch covers whatever indices invoke routes to it. Most branches need
 * AndroidUtils.application to be set first, because requireApp throws otherwise. The companion
 * keeps one shared instance for each index except 3.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SharedLambda
import app.toolkit.ActivityHelper
import app.util.AppHelper
import xyz.elvilor.androidutils.AndroidUtils
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import xyz.dorvazo.hby.service.CoreSer
import xyz.dorvazo.hby.ui.auth.LoginAct

/** Provides system services, settings intents and startup actions, selected by [index]. */
class ServiceProvider(private val index: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indices 1, 4 and 6 share queryFlag and 5 and 7 share buildSettingsIntent, while any index
     * above 9, negative ones included, runs performAction and yields Unit.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> return httpClient()
            1 -> return queryFlag()
            2 -> return connectivityManager()
            3 -> return wifiManager()
            4 -> return queryFlag()
            5 -> return buildSettingsIntent()
            6 -> return queryFlag()
            7 -> return buildSettingsIntent()
            8 -> return vibrator()
            9 -> return audioManager()
            else -> {
                performAction()
                return Unit
            }
        }
    }

    fun buildSettingsIntent(): Intent {
        when (index) {
            5 -> {
                val packageName = requireApp().packageName
                return Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + packageName)
                )
            }
            else -> {
                // Any index other than 5 lands here, which from invoke means index 7.
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                return intent.putExtra("android.provider.extra.APP_PACKAGE", requireApp().packageName)
            }
        }
    }

    fun performAction() {
        when (index) {
            10 -> {
                // Two separate writes record that the first open is over and the terms are
                // accepted.
                AppHelper.putAllToMmkv(Pair("cacheFirstOpen", false))
                AppHelper.putAllToMmkv(Pair("cacheTermsAgree", true))
            }
            11 -> {
                // nothing to do
            }
            12 -> {
                // restart CoreSer
                val app = requireApp()
                // The stop request comes before the start, so an instance already running is asked
                // to end before the new start request goes out.
                app.stopService(Intent(app, CoreSer::class.java))
                val app2 = requireApp()
                app2.startService(Intent(app2, CoreSer::class.java))
            }
            else -> {
                // launch LoginAct
                ActivityHelper.startActivityWithExtras(LoginAct::class.java, null, 14)
            }
        }
    }

    fun queryFlag(): Boolean {
        when (index) {
            1 -> {
                // data binding is available when its class can be loaded
                var available = false
                try {
                    // Any Throwable, such as a missing class, leaves the result false.
                    Class.forName("androidx.databinding.DataBindingUtil")
                    available = true
                } catch (e: Throwable) {
                }
                return available
            }
            // Index 4 checks the overlay permission, and the else branch below serves index 6.
            4 -> return Settings.canDrawOverlays(requireApp().applicationContext)
            else -> return NotificationManagerCompat.from(requireApp().applicationContext).areNotificationsEnabled()
        }
    }

    private fun requireApp(): Application {
        // Throws when the application has not been set, so every caller of this helper fails the
        // same way.
        return AndroidUtils.application ?: throw NullPointerException("AndroidUtils has not been initialized.")
    }

    private fun httpClient(): OkHttpClient = OkHttpClient()

    private fun connectivityManager(): ConnectivityManager {
        return requireApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun wifiManager(): WifiManager {
        return requireApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Returns null when no application is set or when called off the main thread. In the second
     * case the service is fetched later on the main thread and that result is dropped, so callers
     * must handle null.
     */
    private fun vibrator(): Vibrator? {
        // API 31 and above use SharedLambda.VIBRATOR_FROM_MANAGER, and older releases use SharedLambda.PLAIN_VIBRATOR.
        val factory = if (Build.VERSION.SDK_INT >= 31) SharedLambda.VIBRATOR_FROM_MANAGER else SharedLambda.PLAIN_VIBRATOR
        val app = AndroidUtils.application ?: return null
        val call = { factory.invoke(app) }
        // A thread without a looper gets null from myLooper, which never equals the main looper,
        // so it takes the posting branch.
        val service = if (Looper.myLooper() == Looper.getMainLooper()) {
            call.invoke()
        } else {
            // off the main thread: run it there and return nothing for now
            Handler(Looper.getMainLooper()).post { call.invoke() }
            null
        }
        return service as Vibrator?
    }

    private fun audioManager(): AudioManager {
        return requireApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    companion object {
        /**
         * Each field shares one instance, so repeated invoke calls on httpClient build a new
         * OkHttpClient each time, and wifiManager can only be reached through ServiceProvider(3).
         */
        @JvmField val httpClient = ServiceProvider(0)
        @JvmField val hasDataBinding = ServiceProvider(1)
        @JvmField val connectivityManager = ServiceProvider(2)
        @JvmField val canDrawOverlays = ServiceProvider(4)
        @JvmField val overlayPermissionIntent = ServiceProvider(5)
        @JvmField val notificationsEnabled = ServiceProvider(6)
        @JvmField val notificationSettingsIntent = ServiceProvider(7)
        @JvmField val vibrator = ServiceProvider(8)
        @JvmField val audioManager = ServiceProvider(9)
        @JvmField val preferencesInit = ServiceProvider(10)
        @JvmField val noopInit = ServiceProvider(11)
        @JvmField val restartService = ServiceProvider(12)
        @JvmField val openLogin = ServiceProvider(13)
    }
}
