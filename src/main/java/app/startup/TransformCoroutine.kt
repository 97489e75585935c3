package app.startup

import android.graphics.Bitmap
import app.startup.d_2
import app.startup.m_2
import v5.s_2

/** Builds the coroutine body that runs [request] through the loader's interceptor chain. */
fun transformCoroutine(
    request: n2.i_2,
    loader: m_2,
    options: o2.f_2,
    listener: d_2,
    bitmap: Bitmap?,
): suspend s_2.() -> Any? = {
    val chain = i2.l_2(request, loader.f, 0, request, options, listener, bitmap != null)
    chain.b(request)
}
