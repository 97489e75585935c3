/*
 * Describes one uploaded file record; id and outerId default to -1, isDeleted to 0.
 */
package xyz.dorvazo.hby.vm.model

data class UploadedFileModel(
    val gmtCreate: String? = null,
    val gmtModified: String? = null,
    val isDeleted: Int = 0,
    val id: Int = -1,
    val outerId: Int = -1,
    val url: String? = null,
    val type: String? = null
)
