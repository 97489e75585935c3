// Stand-in for Drake Net's com.drake.net.tag.NetTag: values kept on the OkHttp request as tags.
package com.drake.net.tag

import kotlin.reflect.KType

sealed class NetTag {
    /** The group a request belongs to (Net's requests use the scope's exception handler). */
    class RequestGroup(@JvmField val value: Any?) : NetTag()

    /** The Kotlin type the reply is converted to. */
    class RequestKType(@JvmField val value: KType) : NetTag()
}
