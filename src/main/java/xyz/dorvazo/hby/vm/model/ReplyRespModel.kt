/*
 * Serves as the element type of IncidentModel.replyList, with every property read-only and
 * defaulting to null.
 */
package xyz.dorvazo.hby.vm.model

data class ReplyRespModel(
    val name: String? = null,
    val job: String? = null,
    val phoneNumber: String? = null,
    val rejectReason: String? = null,
    val isEngage: String? = null,
    val gmtCreate: String? = null
)
