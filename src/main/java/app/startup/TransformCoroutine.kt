package app.startup

import android.graphics.Bitmap
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.CoroutineScope

/** Builds the coroutine body that runs [request] through the loader's interceptor chain. */
fun transformCoroutine(
    request: ImageRequest,
    loader: ImageLoader,
    options: Size,
    listener: EventListener,
    bitmap: Bitmap?,
): suspend CoroutineScope.() -> Any? = {
    val chain = request.newBuilder().size(options).listener(listener).build()
    loader.execute(chain)
}
