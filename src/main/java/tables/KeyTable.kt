package tables

/** Finish hook (library residue implemented by MessagePushHelper). */
interface KeyTable {
    fun finish()
}
