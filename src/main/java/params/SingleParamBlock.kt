/*
 * Passed as a request body block, it writes the held value as a JSON body whenever the request
 * builder invokes it.
 */
package params

import com.drake.net.request.BodyRequest

/** The nickname-change body: {"nickname": value}. */
class SingleParamBlock(private val value: String?, private val kind: Int) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        builder.json("nickname" to value)
    }
}
