/*
 * Holds one message; only content and isRead can be reassigned after construction.
 */
package xyz.dorvazo.hby.vm.model

data class MessageModel(
    val id: Int = 0,
    val title: String? = null,
    var content: String? = null,
    val gmtCreate: String? = null,
    var isRead: String? = null
)
