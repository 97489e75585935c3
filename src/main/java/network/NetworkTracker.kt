package network

/** The last reported network state; [update] tells whether it changed. */
class NetworkTracker {
    @Volatile
    var available: Boolean? = null
        private set

    @Synchronized
    fun update(state: Boolean): Boolean {
        if (available == state) return false
        available = state
        return true
    }
}
