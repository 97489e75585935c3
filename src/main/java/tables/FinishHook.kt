package tables

/** Finish hook (implemented by MessagePushHelper). */
interface FinishHook {
    fun finish()
}
