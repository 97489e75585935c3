package app.toolkit

import com.google.gson.Gson

/** The shared Gson instance. */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
