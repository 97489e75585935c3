package xyz.dorvazo.hby.vm.model

/**
 * 小区、学校等用户信息
 *
 * [UnitModel.signInList]
 */
data class UnitUserModel(
    val nickname: String? = null,
    val phoneNumber: String? = null,
    val job: String? = null,
    val isSignIn: Boolean = false,
    val unitName: String? = null
)
