package app.toolkit

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import xyz.elvilor.androidutils.AndroidUtils

/** Network state of the device and the callbacks registered for it. */
object NetworkUtils {
    @JvmStatic
    val connectivityManager: ConnectivityManager
        get() {
            val app = AndroidUtils.application ?: throw NullPointerException("AndroidUtils has not been initialized.")
            return app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

    @JvmField
    val callbacks: MutableList<ConnectivityManager.NetworkCallback> = ArrayList()

    /** True when the active network has internet capability. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = connectivityManager
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/**
 * Runs [onAvailable] when a network comes up and [onLost] when the last one goes away; [tracker]
 * keeps the last reported state so each change is reported once.
 */
class NetworkStateCallback(
    private val tracker: network.NetworkTracker,
    private val onAvailable: Function0<Unit>,
    private val onLost: Function0<Unit>,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (tracker.update(true)) onAvailable.invoke()
    }

    override fun onLost(network: Network) {
        if (!NetworkUtils.isNetworkAvailable() && tracker.update(false)) onLost.invoke()
    }
}
