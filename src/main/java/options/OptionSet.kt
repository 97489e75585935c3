package options

/** Enabled flag (library residue implemented by MessagePushHelper). */
interface OptionSet {
    fun isEnabled(): Boolean
}
