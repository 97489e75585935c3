/*
 * Groups a unit's names, address and sign-in list; both counts default to -1.
 */
package xyz.dorvazo.hby.vm.model

data class UnitModel(
    val tenantName: String? = null,
    val unitName: String? = null,
    val address: String? = null,
    val signInList: List<UnitUserModel>? = null,
    val totalCount: Int = -1,
    val signInCount: Int = -1
)
