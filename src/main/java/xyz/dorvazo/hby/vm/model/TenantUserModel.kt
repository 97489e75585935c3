package xyz.dorvazo.hby.vm.model

/**
 * 小区、学校等用户信息
 */
data class TenantUserModel(
    var nickname: String? = null,
    val unitName: String? = null,
    val phoneNumber: String? = null,
    val job: String? = null
)
