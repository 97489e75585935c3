/*
 * Holds an event's type, name and id, defaulting to null and -1.
 */
package xyz.dorvazo.hby.vm.model

data class EventModel(
    val type: String? = null,
    val name: String? = null,
    val id: Int = -1
)
