/*
 * Holds a tenant's logo, name and id; with no arguments, id is 0 and both strings are null.
 */
package xyz.dorvazo.hby.vm.model

data class TenantModel(val logo: String? = null, val name: String? = null, val id: Int = 0)
