package tables

/** Start and cancel hooks (library residue implemented by MessagePushHelper). */
interface IdTable {
    fun begin()

    fun cancel()
}
