/*
 * Holds one incident with nested user, image and reply models; every property has a default, so a
 * no-argument instance has id -1.
 */
package xyz.dorvazo.hby.vm.model

/**
 * Six properties are var and can be reassigned in place; the rest change only through the
 * generated copy.
 */
data class IncidentModel(
    var id: Int = -1,
    var descri: String? = null,
    var eventName: String? = null,
    val eventStatus: String? = null,
    val eventStatusDesc: String? = null,
    var gmtCreate: String? = null,
    val imageList: List<UploadedFileModel>? = null,
    var locationName: String? = null,
    var warnName: String? = null,
    val bootUserVO: TenantUserModel? = null,
    val initiatorVO: TenantUserModel? = null,
    val replyList: List<ReplyRespModel>? = null,
    val lastReplyStatus: String? = null,
    val ending: String? = null
)
