package app.startup

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import kotlin.jvm.internal.Lambda
import okio.Path.Companion.toOkioPath
import androidx.core.content.ContextCompat
import coil.disk.DiskCache
import coil.memory.MemoryCache

/** Lazily creates the image memory cache (index 0) or the shared disk cache (any other index). */
class CacheFactory(private val host: Context, private val index: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val context = host
                // Share of the app's memory class given to the memory cache
                val percent = try {
                    // A missing service makes the !! throw, which the catch turns into the 0.2
                    // share.
                    val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (manager.isLowRamDevice) 0.15 else 0.2
                } catch (e: Exception) {
                    0.2
                }
                val builder = MemoryCache.Builder(context)
                var maxSize = 0
                if (percent > 0.0) {
                    var memoryClass = 256
                    try {
                        val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        val largeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        // Apps with the large-heap flag are sized from largeMemoryClass. Any
                        // failure keeps 256.
                        memoryClass = if (largeHeap) manager.largeMemoryClass else manager.memoryClass
                    } catch (e: Exception) {
                        // keep the default memory class
                    }
                    val bytesPerKb = 1024.0
                    // Memory class is in megabytes, so the default gives 0.2 × 256 × 1024 × 1024 =
                    // 53687091 bytes, and a low-RAM device gives 0.15 × 256 MB = 40265318 bytes.
                    maxSize = (percent * memoryClass * bytesPerKb * bytesPerKb).toInt()
                }
                // A non-positive size leaves the cache without its strong part; the weak part
                // stays either way.
                val sizedBuilder = builder.maxSizeBytes(maxSize)
                return sizedBuilder.build()
            }
            else -> {
                val lock = CacheFactory
                val context = host
                // Disk cache is a process-wide singleton, created on first use
                val diskCache = synchronized(lock) {
                    var cache = sharedDiskCache
                    if (cache == null) {
                        val builder = DiskCache.Builder()
                        val directory = context.cacheDir.resolve("image_cache")
                        builder.directory(directory.toOkioPath())
                        cache = builder.build()
                        sharedDiskCache = cache
                    }
                    cache
                }
                return diskCache
            }
        }
    }

    companion object {
        // the process-wide disk cache, guarded by the companion
        private var sharedDiskCache: DiskCache? = null
    }
}
