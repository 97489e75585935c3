/*
 * Utility object that gathers coroutine scope helpers, Kotlin collection and function-type checks,
 * MMKV value storage, HTTP download saving, Coil image loading and status bar styling. Scopes
 * built by wrapContext always carry a Job, which is what cancelScope needs. putAllToMmkv and
 * decodeFromMmkv share one byte format: Parcelable values go through Parcel marshalling and all
 * other values through Java object streams. The image loaders all lead into loadImage, which sets
 * defaults before the caller's builder runs. The type checks report failures through
 * throwClassCast.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.SharedLambda
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drake.net.NetConfig
import com.drake.net.exception.DownloadFileException
import com.hby.hby.R
import com.tencent.mmkv.MMKV
import app.core.ApiPaths
import app.storage.KvStore
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableList
import trust.PlatformHostnameVerifier
import trust.PlatformTrustManager
import xyz.dorvazo.hby.utils.view.CircleImageView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.SocketException
import java.util.Collections
import java.util.concurrent.CancellationException
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.buffer
import okio.sink

/**
 * 门面封装，为常见调用提供统一出入口
 */
object AppHelper
{
    // Created once, when AppHelper is first accessed, and shared by all callers.
    val hostnameVerifier = PlatformHostnameVerifier()

    val trustManager = PlatformTrustManager()

    @JvmStatic
    fun wrapContext(context: CoroutineContext): CoroutineScope
    {
        // A Job is added only when the context has none, so cancelScope works on the result; an
        // existing Job is kept as it is.
        val scopeContext = if (context[Job] == null) {
            context.plus(Job(null))
        } else context
        return CoroutineScope(scopeContext)
    }

    fun toMutableArrayList(vararg os: Any?): ArrayList<Any?>
    {
        // Returns a new, separate ArrayList, so later changes to it never write back into the
        // vararg array.
        return if (os.isEmpty()) ArrayList() else ArrayList(os.asList())
    }

    fun asMutableList(list: List<*>): List<*>
    {
        // Rejects Kotlin read-only lists, which carry KMappedMarker but not KMutableList; plain
        // Java lists carry neither marker and pass through.
        if (list is KMappedMarker && list !is KMutableList)
        {
            throwClassCast(list, "kotlin.collections.MutableList")
        }
        return list
    }

    fun checkFunctionArity(arity: Int, function: Any?)
    {
        // A null function always passes; a non-null one must match the arity exactly, otherwise a
        // ClassCastException naming FunctionN is thrown.
        if (function != null && !isFunctionOfArity(arity, function))
        {
            throwClassCast(function, "kotlin.jvm.functions.Function" + arity)
        }
    }

    @JvmStatic
    fun cancelScope(scope: CoroutineScope)
    {
        // Fails for scopes whose context has no Job, such as a CoroutineScope built from a bare
        // dispatcher; scopes from wrapContext always have one.
        val job = scope.coroutineContext[Job] ?: throw IllegalStateException(("Scope cannot be cancelled because it does not have a job: $scope").toString())
        job.cancel(null)
    }

    fun requirePositiveParallelism(parallelism: Int)
    {
        // Zero and negative values are rejected, for example 0 gives "Expected positive
        // parallelism level, but got 0".
        if (parallelism < 1)
        {
            val message = "Expected positive parallelism level, but got $parallelism"
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun decodeFromMmkv(mmkv: MMKV, clazz: Class<*>, key: String?): Any?
    {
        // A missing key returns null before any decoding, so absence and a failed Parcelable
        // decode look the same to callers.
        val bytes = mmkv.decodeBytes(key) ?: return null
        // clazz must match how the value was written by putAllToMmkv; a Parcelable read as a
        // non-Parcelable class, or the reverse, cannot decode.
        return if (!Parcelable::class.java.isAssignableFrom(clazz))
        {
            ByteArrayInputStream(bytes).use { byteStream ->
                ObjectInputStream(byteStream).use { objectStream ->
                    objectStream.readObject()
                }
            }
        }
        else
        {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is reset before
            // createFromParcel reads.
            parcel.setDataPosition(0)
            try
            {
                // Relies on the public static CREATOR field; if it is missing or of the wrong
                // type, the catch below returns null instead of throwing.
                val field = clazz.getField("CREATOR")
                val creator = field.get(null) as Parcelable.Creator<*>
                creator.createFromParcel(parcel)
            }
            catch (e: Exception)
            {
              null
            }
            finally
            {
                parcel.recycle()
            }
        }
    }

    @JvmStatic
    fun saveResponseToFile(response: Response): File?
    {
        val absolutePath = NetConfig.app.filesDir.absolutePath
        var file = File(absolutePath)
        if (file.isDirectory)
        {
            var fileName: String? = null
            val disposition = response.header("Content-Disposition")
            if (disposition != null)
            {
                // Takes everything after "filename=" to the end of the header value, so any
                // trailing text stays part of the name.
                fileName = disposition.substringAfter("filename=", "")
                if (fileName.isBlank()) {
                    fileName = null
                }
                if (fileName == null)
                {
                    val encodedName = disposition.substringAfter("filename*=", "")
                    val prefixChars = "UTF-8''".toCharArray()
                    // 去掉开头属于 "UTF-8''" 的字符
                    var sequence: CharSequence = ""
                    // Drops leading characters for as long as each one is in the set U, T, F, -, 8
                    // and the apostrophe. For example "UTF-8''a.txt" becomes "a.txt".
                    for (i in 0 until encodedName.length)
                    {
                        val charAt = encodedName[i]
                        if (prefixChars.indexOf(charAt) < 0)
                        {
                            sequence = encodedName.subSequence(i, encodedName.length)
                            break
                        }
                    }
                    fileName = sequence.toString()
                    if (fileName.isBlank()) {
                        fileName = null
                    }
                }
            }
            if (fileName == null)
            {
                // Falls back to the last URL path segment, and then to a timestamped "unknown_"
                // name when that segment is blank.
                fileName = response.request.url.pathSegments.last().substringBefore("?")
                if (fileName.isBlank()) {
                    fileName = "unknown_" + System.currentTimeMillis()
                }
            }
            file = File(absolutePath, fileName)
        }
        else
        {
            val separator = File.separatorChar
            absolutePath.trimEnd(separator)
            val lastSeparator = File.separatorChar
            absolutePath.substringAfterLast(lastSeparator, absolutePath)
        }
        try
        {
            val baseDir = File(absolutePath).canonicalFile
            val target = file.canonicalFile
            // Rejects names that resolve outside the files directory, for example "../x". The
            // IOException is caught below and rethrown as DownloadFileException.
            if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator))
            {
                throw IOException("File name resolves outside of download directory: " + target.path)
            }
            // A response without a body returns null after the path check and before any file is
            // created.
            val body = response.body ?: return null
            val source = body.source()
            if (!file.exists()) {
                file.createNewFile()
            }
            val sink = file.sink().buffer()
            // The sink is closed by use after writeAll copies the whole body, and the source is
            // closed quietly inside the same block.
            sink.use { bufferedSink: BufferedSink ->
              bufferedSink.writeAll(source)
              source.closeQuietly()
            }
            return file

        }
        catch (e: SocketException)
        {
            // A dropped socket is reported as a coroutine cancellation, keeping the original
            // exception as its cause.
            val cancellation = CancellationException(e.toString())
            cancellation.initCause(e)
            throw cancellation
        }
        catch (e: Exception)
        {
            throw DownloadFileException(response, null, e, null)
        }
    }

    fun lastIndex(list: List<*>): Int
    {
        // Gives -1 for an empty list.
        return list.size - 1
    }

    @OptIn(InternalCoroutinesApi::class)
    fun invokeOnCompletionDefault(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle
    {
        // 掩码第 1 位置位时第一个参数取 false，第 2 位决定第二个参数
        return job.invokeOnCompletion(if ((mask and 1) != 0) false else onCancelling, (mask and 2) != 0, handler)
    }

    // FunctionBase reports its own arity, and Function0 to Function3 are matched by type; any
    // other function gives -1, so it never matches a non-negative arity.
    fun isFunctionOfArity(arity: Int, function: Any?): Boolean
    {
        return function is Function<*> && (when (function)
        {
            is FunctionBase<*> -> function.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            else -> -1
        }) == arity
    }

    fun isMutableList(list: List<*>?): Boolean
    {
        // Null fails the List check; Java lists count as mutable, and Kotlin read-only lists do
        // not.
        return list is List<*> && (list !is KMappedMarker || list is KMutableList)
    }

    @JvmStatic
    fun createLazy(initializer: Function0<Any?>): Lazy<Any?>
    {
        // 固定使用模式 NONE，按其序号选择实现
        return when (LazyThreadSafetyMode.NONE.ordinal)
        {
            0 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
            1 -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            2 -> lazy(LazyThreadSafetyMode.NONE, initializer)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun singletonListOf(element: Any?): List<*>
    {
        return Collections.singletonList(element)
    }

    fun listOfElements(vararg objects: Any?): List<*>
    {
        if (objects.isNotEmpty())
        {
            return objects.asList()
        }
        return emptyList<Any?>()
    }

    @JvmStatic
    fun loadImage(view: ImageView, data: Any?, builder: Function1<ImageRequest.Builder, Unit>)
    {

        // Null data or a blank string returns early, leaving the view's current image untouched
        // and queuing no request.
        if (data == null)
        {
            return
        }

        if (data is String && data.isBlank())
        {
            return
        }

        val imageLoader = Coil.imageLoader(view.context)
        val requestBuilder = ImageRequest.Builder(view.context)

        requestBuilder.data(data)
        requestBuilder.target(view)
        // The same drawable serves as both placeholder and error image; the caller's builder runs
        // afterwards and can override either.
        requestBuilder.placeholder(R.drawable.for_image_placeholder)

        requestBuilder.error(R.drawable.for_image_placeholder)

        builder.invoke(requestBuilder)
        imageLoader.enqueue(requestBuilder.build())
        return
    }

    @JvmStatic
    fun loadOssImage(view: AppCompatImageView, fileName: String?, builder: Function1<ImageRequest.Builder, Unit>)
    {
        val ossFileName = fileName ?: return

        // The file name is appended directly to ApiPaths.IMAGE_PREFIX; a null name returns before
        // any request is built.
        loadImage(view, ApiPaths.IMAGE_PREFIX + ossFileName, builder)
    }

    @JvmStatic
    fun loadCircleImage(view: CircleImageView, fileName: String?)
    {
        @Suppress("UNCHECKED_CAST")
        val builder = SharedLambda.NO_OP_IMAGE_19 as Function1<ImageRequest.Builder, Unit>
        loadOssImage(view, fileName, builder)
    }

    @JvmStatic
    fun loadImageWithRadius(view: AppCompatImageView, data: Any?, radius: Float) {
        @Suppress("UNCHECKED_CAST")
        val builder = SharedLambda.NO_OP_IMAGE_21 as Function1<ImageRequest.Builder, Unit>
        // The rounded corners transformation is set before the shared lambda runs, so that lambda
        // can still replace it.
        loadImage(view, data) { it.transformations(RoundedCornersTransformation(radius)); builder.invoke(it) }
    }

    @JvmStatic
    fun collectToArrayList(vararg os: Any?): ArrayList<Any?>
    {
        return if (os.isEmpty()) ArrayList() else ArrayList(os.asList())
    }

    fun singleOrEmpty(list: List<*>): List<*>
    {
        val size = list.size
        return when (size)
        {
            // Size 0 gives a shared empty list and size 1 a new singleton holding the same
            // element; larger lists are returned as the same instance.
            0 -> emptyList<Any?>()
            1 -> singletonListOf(list[0])
            else -> list
        }
    }

    @JvmStatic
    fun putAllToMmkv(vararg pairs: Pair<*, *>)
    {
        // 获取KvStore.mmkv的引用，方便后续使用
        val store = KvStore.mmkv
        for (pair in pairs)
        {
            //********  取出键值对中的值和键 **********/
            val value = pair.second
            // Every key must be a String, otherwise the cast throws partway through and the
            // earlier pairs stay written.
            val key = pair.first as String
            //********  如果值是null，则删除键对应的数据，并跳过当前项 **********/
            if (value == null)
            {
                // A null value removes the key, so decodeFromMmkv then returns null for it.
                store.remove(key)
                continue
            }
            //********  获取值的类型，判断是否是Parcelable类型，如果是则进行序列化为byte数组，否则进行对象流序列化为byte数组 **********/
            val valueClass = value.javaClass
            val bytes = if (!Parcelable::class.java.isAssignableFrom(valueClass))
            {
                ByteArrayOutputStream().use { byteStream ->
                    ObjectOutputStream(byteStream).use { objectStream ->
                        objectStream.writeObject(value)
                        byteStream.toByteArray()
                    }
                }
            }
            else
            {
                val parcel = Parcel.obtain()
                (value as Parcelable).writeToParcel(parcel, 0)
                val marshall = parcel.marshall()
                parcel.recycle()
                marshall
            }
            //********  将字节数组存入KvStore中 **********/
            store.encode(key, bytes)
        }
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for statusBarColor to take effect, and
        // clearing FLAG_TRANSLUCENT_STATUS stops the system from drawing its own tint.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The existing visibility flags are kept, and the layout flags let content draw under the
        // transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun clearLightStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        // Clears only the light status bar flag, which brings back light status bar icons and
        // leaves all other visibility flags unchanged.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun throwClassCast(value: Any?, typeName: String): Nothing
    {
        // Produces messages such as "null cannot be cast to kotlin.collections.MutableList", using
        // the runtime class name when the value is not null.
        val message = (value?.javaClass?.name ?: "null") + " cannot be cast to " + typeName
        throw ClassCastException(message)
    }
}
