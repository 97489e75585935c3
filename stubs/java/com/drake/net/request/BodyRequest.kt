// Stand-in for Drake Net's com.drake.net.request.BodyRequest: a request with a body (POST, PUT).
// json(pairs) sends a JSON object; a request with no body sends an empty form.
package com.drake.net.request

import com.google.gson.GsonBuilder
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BodyRequest : BaseRequest() {
    override var method: Method = Method.POST

    var body: RequestBody? = null

    /** Nulls are sent as null, lists as arrays, numbers as numbers. */
    fun json(vararg body: Pair<String, Any?>) {
        val map = LinkedHashMap<String, Any?>()
        body.forEach { map[it.first] = it.second }
        this.body = gson.toJson(map).toRequestBody(JSON)
    }

    override fun requestBody(): RequestBody = body ?: FormBody.Builder().build()

    private companion object {
        val gson = GsonBuilder().serializeNulls().create()
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
