/*
 * Holds one app version entry, using -1 and null when a value is missing.
 */
package xyz.dorvazo.hby.vm.model

data class AppVersionModel(
    val id: Int = -1,
    val versionNumber: String? = null,
    val fileUrl: String? = null,
    val updateTitle: String? = null,
    val updateContent: String? = null,
    val versionCode: Int = -1,
    val isForce: String? = null
)
