// Stand-in for Drake Net's request extensions (com.drake.net.request): the reply type rides on the
// OkHttp request as a tag, and the converter is looked up from the request.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.tag.NetTag
import okhttp3.Request
import kotlin.reflect.KType

fun Request.Builder.setKType(type: KType): Request.Builder =
    tag(NetTag.RequestKType::class.java, NetTag.RequestKType(type))

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
