/*
 * Holds temporary storage access credentials with bucket name and endpoint; every field defaults
 * to null.
 */
package xyz.dorvazo.hby.vm.model

data class ThirdPartyModel(
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val securityToken: String? = null,
    val bucketName: String? = null,
    val ossEndPoint: String? = null,
    val expiration: String? = null
)
