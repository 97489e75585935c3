package hooks

/** Hook that stops the incident notice (library residue implemented by MessagePushHelper). */
interface EngineHooks {
    fun stopNotice()
}
