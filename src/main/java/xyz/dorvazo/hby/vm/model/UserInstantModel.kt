package xyz.dorvazo.hby.vm.model

/**
 * 用户的各种即时数据
 */
data class UserInstantModel(
    var unreadMessageCount: String? = null
)
