package tables

/** Start and cancel hooks (implemented by MessagePushHelper). */
interface BeginCancelHooks {
    fun begin()

    fun cancel()
}
