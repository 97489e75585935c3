/*
 * Generic API reply; the defaults (no data, code -1, no desc) apply when a field is absent.
 */
package xyz.dorvazo.hby.base

data class BaseResponse<T>(val data: T? = null, val code: Int = -1, val desc: String? = null)
