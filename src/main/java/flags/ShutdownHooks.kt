package flags

/** Release and shutdown hooks (implemented by MessagePushHelper). */
interface ShutdownHooks {
    fun release()

    fun shutdown()
}
