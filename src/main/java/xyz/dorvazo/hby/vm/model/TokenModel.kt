/*
 * Wraps one token string, which defaults to null when not supplied.
 */
package xyz.dorvazo.hby.vm.model

data class TokenModel(
    val token: String? = null
)
