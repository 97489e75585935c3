package app.startup

import app.startup.m_2
import v5.s_2

/** Builds the coroutine body that executes [request] on [loader]. */
fun loadCoroutine(loader: m_2, request: n2.i_2): suspend s_2.() -> Any? = {
    m_2.a(loader, request)
}
