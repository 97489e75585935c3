/*
 * Holds a user's profile, token, permission codes and current tenant and unit selections. Every
 * field defaults to null, so an instance can be built with no arguments, and only token is
 * read-only.
 */
package xyz.dorvazo.hby.vm.model

data class UserModel(
    var id: String? = null,

    var nickname: String? = null,

    var avatar: String? = null,

    var job: String? = null,

    var phoneNumber: String? = null,

    val token: String? = null,

    var permCodeList: List<String>? = null,

    var currentTenantList: List<TenantModel>? = null,

    var currentTenant: TenantModel? = null,

    var currentTenantUser: TenantUserModel? = null,

    var currentUnit: UnitModel? = null,

    var currentUnitUser: UnitUserModel? = null,
)
