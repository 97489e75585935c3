package flags

/** Release and shutdown hooks (library residue implemented by MessagePushHelper). */
interface FlagSource {
    fun release()

    fun shutdown()
}
