/*
 * Top-level helpers that share no state, apart from the mutable topOrgHeaderFragment field. They
 * cover periodic ticks sent into channels, string building and margin stripping, recursive
 * deletion through okio, system property lookup with several fallbacks, screen size,
 * keystore-backed key managers, brand alias tables and batch uploads to OSS. scheduleDelayed wraps
 * a tick loop in a rendezvous producer, so each tick waits for a receiver. getScreenWidth and
 * uploadFiles need AndroidUtils.application to be set first, or they throw NullPointerException.
 */
@file:JvmName("CommonUtilsKt")

package app.util2

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.SharedLambda
import coroutine.delayedCollectLambda
import app.context.ContextOperation
import app.home.tenant.HomeFragment
import upload.UploadCallback
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import xyz.elvilor.androidutils.AndroidUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.security.KeyStore
import java.util.Locale
import java.util.Properties
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import okio.FileSystem
import okio.Path

/**
 * The gap is measured after send returns, so a slow receiver stretches every period;
 * repeatAtFixedRate compensates instead.
 */
suspend fun repeatAfterDelay(delay: Long, initialDelay: Long, channel: SendChannel<Unit>) {
    // The loop has no exit condition; it stops only when the coroutine is cancelled or send
    // throws.
    kotlinx.coroutines.delay(initialDelay)
    while (true) {
        channel.send(Unit)
        kotlinx.coroutines.delay(delay)
    }
}

suspend fun repeatAtFixedRate(delay: Long, initialDelay: Long, channel: SendChannel<Unit>) {
    // The anchor is taken before the initial delay, so time spent suspended there does not shift
    // the schedule; deadlines are in System.nanoTime units.
    val startTime = System.nanoTime() + CommonUtils.millisToNanos(initialDelay)

    kotlinx.coroutines.delay(initialDelay)
    val delayInNanos = CommonUtils.millisToNanos(delay)
    var nextTime = startTime + delayInNanos

    // The first tick goes out right after the initial delay, without waiting a further period.
    channel.send(Unit)

    while (true) {
        val now = System.nanoTime()
        var nanoDelay = nextTime - now

        // A negative value means the receiver held up send past the deadline.
        if (nanoDelay < 0) nanoDelay = 0
        // When late, missed ticks are skipped and the next tick is realigned to the original grid:
        // with a 100 ms period and now 250 ms past nextTime, 250 % 100 = 50, so it waits 50 ms,
        // landing 300 ms after the old deadline. With a zero period this branch is bypassed and
        // ticks go out as fast as they are received.
        if (nanoDelay == 0L && delayInNanos != 0L) {
            //补偿时间
            val realDelay = delayInNanos - (now - nextTime) % delayInNanos
            nextTime = now + realDelay
            kotlinx.coroutines.delay(realDelay / 1000000L)
        } else {
            // Integer division drops sub-millisecond remainders, so 1.9 ms of nanoseconds waits 1
            // ms.
            kotlinx.coroutines.delay(nanoDelay / 1000000L)
        }
        // The deadline moves on one period in both branches, so nextTime stays one period ahead of
        // the tick being sent.
        nextTime += delayInNanos
        channel.send(Unit)
    }
}

/**
 * A given transform takes precedence. Otherwise a null element matches the nullable CharSequence
 * check and appends "null", and a Char is appended as a character rather than through toString.
 */
fun <T> appendElement(
    sb: StringBuilder,
    element: T,
    transform: ((T) -> CharSequence)?
) {
    when {
        transform != null -> sb.append(transform(element))
        element is CharSequence? -> sb.append(element)
        element is Char -> sb.append(element)
        else -> sb.append(element.toString())
    }
}

/**
 * Levels must be strictly increasing, so equal values fail with IllegalArgumentException; the
 * minimum/medium pair is checked first, so its message wins when both pairs are wrong.
 */
fun validateZoomLevels(minimumZoom: Float, mediumZoom: Float, maximumZoom: Float) {
    require(minimumZoom < mediumZoom) { "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value" }
    require(mediumZoom < maximumZoom) { "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value" }
}

/**
 * Empties path depth-first but leaves path itself in place; a path that does not exist is treated
 * as already empty.
 */
fun deleteRecursively(fileSystem: FileSystem, path: Path) {
    val children = try {
        fileSystem.list(path)
    } catch (_: FileNotFoundException) {
        return
    }
    // Failures do not stop the walk: every child is still attempted and only the first IOException
    // is rethrown at the end.
    var firstException: IOException? = null
    for (child in children) {
        try {
            if (fileSystem.metadata(child).isDirectory) {
                // If emptying a subdirectory throws, the delete of that subdirectory is skipped
                // and the error is recorded.
                deleteRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

/**
 * Fallback chain: the first line printed by getprop, then build.prop under the system root, then
 * reflection on SystemProperties only below Android P, then Build.DISPLAY lowercased, and finally
 * "unknown". An empty propName skips straight to the Build.DISPLAY step.
 */
fun getSystemProperty(propName: String): String {
    var line = ""
    var input: BufferedReader? = null
    if (!TextUtils.isEmpty(propName)) {
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            // Only the first output line is read; no output gives "".
            line = input.readLine() ?: ""
        } catch (_: IOException) {
        } finally {
            try {
                input?.close()
            } catch (_: IOException) {
            }
        }

        if (TextUtils.isEmpty(line)) {
            line = ""
            try {
                val prop = Properties()
                FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { prop.load(it) }
                line = prop.getProperty(propName, "")
            } catch (_: Exception) {
            }
            // The empty branch means reflection runs only while the value is still empty on an SDK
            // below P.
            if (!TextUtils.isEmpty(line) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            } else {
                try {
                    val clazz = Class.forName("android.os.SystemProperties")
                    // get is static, so the receiver passed to invoke is ignored; the "" default
                    // keeps a missing property empty.
                    line = clazz.getMethod("get", String::class.java, String::class.java)
                        .invoke(clazz, propName, "") as String
                } catch (_: Exception) {
                }
            }
        }
    }

    // A literal "unknown" is also replaced, so any missing property yields the display id when one
    // exists.
    if (TextUtils.isEmpty(line) || line == "unknown") {
        try {
            val displayId = Build.DISPLAY
            if (!TextUtils.isEmpty(displayId)) {
                line = displayId.lowercase(Locale.getDefault())
            }
        } catch (_: Throwable) {
        }
    }
    return if (TextUtils.isEmpty(line)) {
        "unknown"
    } else {
        line
    }
}

/**
 * Returns (width, height) in pixels; from Android R it reads the current window's bounds instead
 * of the default display's metrics.
 */
fun getScreenSize(application: Application): Pair<Int, Int> {
    val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenWidth: Int
    val screenHeight: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = windowManager.currentWindowMetrics.bounds
        screenWidth = bounds.width()
        screenHeight = bounds.height()
    } else {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
    }
    return Pair(screenWidth, screenHeight)
}

fun getScreenWidth(): Int {
    val application = AndroidUtils.application
        ?: throw NullPointerException("AndroidUtils has not been initialized.")
    return getScreenSize(application).first
}

/**
 * Each target is a substring test against either string; no targets gives false, and an empty
 * target matches everything.
 */
fun containsAny(url: String, parent: String, vararg targets: String): Boolean {
    for (target in targets) {
        if (url.contains(target) || parent.contains(target)) return true
    }
    return false
}

/**
 * The identity check skips the fold for an empty context; otherwise each element of context is
 * folded onto this receiver through ContextOperation.PLUS_CONTEXT.
 */
fun CoroutineContext.mergeContext(context: CoroutineContext): CoroutineContext =
    if (context !== EmptyCoroutineContext) {
        @Suppress("UNCHECKED_CAST")
        context.fold(this, ContextOperation.PLUS_CONTEXT as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext)
    } else {
        this
    }

/**
 * Each array holds the lowercase aliases of one maker, so comparisons against them only match
 * lowercased input.
 */
@JvmField
val huaweiBrands = arrayOf("huawei")
@JvmField
val vivoBrands = arrayOf("vivo")
@JvmField
val xiaomiBrands = arrayOf("xiaomi")
@JvmField
val oppoBrands = arrayOf("oppo")
@JvmField
val leecoBrands = arrayOf("leeco", "letv")
@JvmField
val qihooBrands = arrayOf("360", "qiku")
@JvmField
val zteBrands = arrayOf("zte")
@JvmField
val oneplusBrands = arrayOf("oneplus")
@JvmField
val nubiaBrands = arrayOf("nubia")
@JvmField
val coolpadBrands = arrayOf("coolpad", "yulong")
@JvmField
val lgBrands = arrayOf("lg", "lge")
@JvmField
val googleBrands = arrayOf("google")
@JvmField
val samsungBrands = arrayOf("samsung")
@JvmField
val meizuBrands = arrayOf("meizu")
@JvmField
val lenovoBrands = arrayOf("lenovo")
@JvmField
val smartisanBrands = arrayOf("smartisan")
@JvmField
val htcBrands = arrayOf("htc")
@JvmField
val sonyBrands = arrayOf("sony")
@JvmField
val gioneeBrands = arrayOf("gionee", "amigo")
@JvmField
val motorolaBrands = arrayOf("motorola")
/**
 * Exposed to Java as a static field; it stays null until assigned.
 */
@JvmField
var topOrgHeaderFragment: HomeFragment? = null

/**
 * Returns null when either argument is null or loading fails, after logging the exception. The
 * same password unlocks both the BKS store and its keys, and the stream is left open for the
 * caller to close.
 */
fun createKeyManagers(keyStream: InputStream?, password: String?): Array<KeyManager>? {
    return if (keyStream != null && password != null) {
        try {
            val clientKeyStore = KeyStore.getInstance("BKS")
            clientKeyStore.load(keyStream, password.toCharArray())

            val kmFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmFactory.init(clientKeyStore, password.toCharArray())
            kmFactory.keyManagers
        } catch (e: Exception) {
            CommonUtils.logDebug(e)
            null
        }
    } else {
        null
    }
}

/**
 * Both delays must be non-negative, or IllegalArgumentException is thrown before any coroutine
 * starts. The producer runs on Dispatchers.Unconfined, and cancelling the returned channel or this
 * scope ends the loop.
 */
fun CoroutineScope.scheduleDelayed(
    delay: Long,
    initialDelay: Long
): ReceiveChannel<Unit> {
    val context = EmptyCoroutineContext
    require(delay >= 0) {
        "Expected non-negative delay, but has $delay ms"
    }
    require(initialDelay >= 0) {
        "Expected non-negative initial delay, but has $initialDelay ms"
    }
    // context is always EmptyCoroutineContext, so this returns Dispatchers.Unconfined unchanged.
    val dispatcherContext = Dispatchers.Unconfined.mergeContext(context)
    // A rendezvous channel fed by the fixed-rate loop (mode 2), ended with this scope
    return produce(dispatcherContext, Channel.RENDEZVOUS) {
        delayedCollectLambda(this, 2, delay, initialDelay)
    }
}

/**
 * Strips leading whitespace followed by a `|` margin from each line and drops a blank
 * first or last line.
 */
fun String.stripMargin(): String {
    require(!"|".isBlank()) { "marginPrefix must be non-blank string." }
    // "\r\n" is tried before its parts, so it counts as one break; the output is joined with "\n",
    // normalizing line endings.
    val lines = splitToSequence("\r\n", "\n", "\r").toList()
    // The size term is multiplied by zero, so the capacity is just the input length.
    val resultSizeEstimate = length + lines.size * 0
    val indentFunction = SharedLambda.LINE_IDENTITY
    val lastIndex = lines.lastIndex
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
            // "   |abc" becomes "abc", while "  abc" has no margin and is kept unchanged,
            // indentation included.
            val marginRemoved = if (firstNonWhitespaceIndex != -1 && line.startsWith("|", firstNonWhitespaceIndex)) {
                line.substring(firstNonWhitespaceIndex + "|".length)
            } else {
                null
            }
            // Each stripped line passes through SharedLambda.LINE_IDENTITY; if that returns null,
            // the original line is kept.
            marginRemoved?.let { indentFunction.invoke(it) as String? } ?: line
        }
    }.joinTo(StringBuilder(resultSizeEstimate), "\n").toString()
}

/**
 * Returns as soon as every upload is queued, and results arrive through the callbacks. One OSS
 * client is built per call from the STS credentials, and an empty list queues nothing, so neither
 * callback is handed on.
 */
fun uploadFiles(
    filePaths: ArrayList<*>,
    endpoint: String,
    bucketName: String,
    securityToken: String,
    accessKeyId: String,
    accessKeySecret: String,
    onSuccess: Function2<Any?, Any?, Any?>,
    onFailure: Function2<Any?, Any?, Any?>
) {
    val uploadedFiles = ArrayList<String>()
    val credentialProvider: OSSCredentialProvider =
        OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
    val application = AndroidUtils.application
        ?: throw NullPointerException("AndroidUtils has not been initialized.")
    val ossClient = OSSClient(application, endpoint, credentialProvider)

    val totalFiles = filePaths.size
    val uploadedCount = AtomicInteger(0)

    filePaths.forEachIndexed { index, filePath ->
        // 为当前文件生成唯一的ObjectKey
        val currentTimeMillis = System.currentTimeMillis()
        // The suffix comes from the shared random source, so files queued in the same millisecond
        // get different keys.
        val objectKey = "mosaic_photo/${currentTimeMillis}${Random.nextInt()}"

        // Any element that is not a String throws ClassCastException here, after earlier files are
        // already queued.
        val put = PutObjectRequest(bucketName, objectKey, filePath as String)
        // Every callback shares the same result list and counter and also gets its own index and
        // the total.
        ossClient.asyncPutObject(put, UploadCallback(uploadedFiles, objectKey, uploadedCount, index, totalFiles, onSuccess, onFailure, 0))
    }
}
