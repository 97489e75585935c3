package options

/** Enabled flag (implemented by MessagePushHelper). */
interface OptionSet {
    fun isEnabled(): Boolean
}
