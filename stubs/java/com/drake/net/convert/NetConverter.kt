// Stand-in for Drake Net's com.drake.net.convert.NetConverter: turns a response into the type the
// request asked for (the app's own is app.logging.ResponseConverter).
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

fun interface NetConverter {
    @Throws(IOException::class)
    fun onConvert(succeed: Type, response: Response): Any?

    companion object {
        /** Without a converter set, only String and Response can be returned. */
        @JvmField
        val DEFAULT = NetConverter { succeed, response ->
            when (succeed) {
                String::class.java -> response.body?.string()
                Response::class.java -> response
                else -> throw ConvertException(response, "No converter for $succeed")
            }
        }
    }
}
