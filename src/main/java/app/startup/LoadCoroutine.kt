package app.startup

import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/** Builds the coroutine body that executes [request] on [loader]. */
fun loadCoroutine(loader: ImageLoader, request: ImageRequest): suspend CoroutineScope.() -> Any? = {
    loader.execute(request)
}
