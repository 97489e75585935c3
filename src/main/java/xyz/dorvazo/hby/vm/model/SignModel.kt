/*
 * Holds four read-only nullable strings for one sign record, each defaulting to null.
 */
package xyz.dorvazo.hby.vm.model

data class SignModel(
    val workingTime: String? = null,
    val dimissionTime: String? = null,
    val locationName: String? = null,
    val status: String? = null
)
