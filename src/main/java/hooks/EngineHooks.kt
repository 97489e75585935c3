package hooks

/** Hook that stops the incident notice (implemented by MessagePushHelper). */
interface EngineHooks {
    fun stopNotice()
}
