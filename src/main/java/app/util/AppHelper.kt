package app.util

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.t0_2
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
import trust.TrustAllHostnameVerifier
import trust.TrustAllManager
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
    val cacheLock = TrustAllHostnameVerifier()

    val pool = TrustAllManager()

    @JvmStatic
    fun wrapContext(context: CoroutineContext): CoroutineScope
    {
        val i = if (context[Job] == null) {
            context.plus(Job(null))
        } else context
        return CoroutineScope(i)
    }

    fun toMutableArrayList(vararg os: Any?): ArrayList<Any?>
    {
        return if (os.isEmpty()) ArrayList() else ArrayList(os.asList())
    }

    fun asMutableList(list: List<*>): List<*>
    {
        val j = list
        if (j is KMappedMarker && j !is KMutableList)
        {
            val k = "kotlin.collections.MutableList"
            throwClassCast(list, k)
        }
        return j
    }

    fun checkFunctionArity(i: Int, o: Any?)
    {
        if (o != null && !isFunctionOfArity(i, o))
        {
            val k = "kotlin.jvm.functions.Function" + i
            throwClassCast(o, k)
        }
    }

    @JvmStatic
    fun cancelScope(scope: CoroutineScope)
    {
        val job = scope.coroutineContext[Job] ?: throw IllegalStateException(("Scope cannot be cancelled because it does not have a job: $scope").toString())
        job.cancel(null)
    }

    fun requirePositiveParallelism(i: Int)
    {
        if (i < 1)
        {
            val s = "Expected positive parallelism level, but got $i"
            throw IllegalArgumentException(s.toString())
        }
    }

    @JvmStatic
    fun decodeFromMmkv(mmkv: MMKV, c: Class<*>, s: String?): Any?
    {
        val bs = mmkv.decodeBytes(s) ?: return null
        return if (!Parcelable::class.java.isAssignableFrom(c))
        {
            ByteArrayInputStream(bs).use { byteStream ->
                ObjectInputStream(byteStream).use { objectStream ->
                    objectStream.readObject()
                }
            }
        }
        else
        {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bs, 0, bs.size)
            parcel.setDataPosition(0)
            try
            {
                val field = c.getField("CREATOR")
                val o2 = field.get(null)
                val creator = o2 as Parcelable.Creator<*>
                creator.createFromParcel(parcel)
            }
            catch (e1: Exception)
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
        val c = response.request
        val absolutePath = NetConfig.app.filesDir.absolutePath
        var file = File(absolutePath)
        if (file.isDirectory)
        {
            var s1: String? = null
            val s = response.header("Content-Disposition")
            if (s != null)
            {
                val s2 = "filename="
                val s4 = ""
                s1 = s.substringAfter(s2, s4)
                if (s1.isBlank()) {
                    s1 = null
                }
                if (s1 == null)
                {
                    val s3 = s.substringAfter("filename*=", "")
                    val cs1 = "UTF-8''".toCharArray()
                    // 去掉开头属于 "UTF-8''" 的字符
                    var sequence: CharSequence = ""
                    for (i in 0 until s3.length)
                    {
                        val charAt = s3[i]
                        if (cs1.indexOf(charAt) < 0)
                        {
                            sequence = s3.subSequence(i, s3.length)
                            break
                        }
                    }
                    s1 = sequence.toString()
                    if (s1.isBlank()) {
                        s1 = null
                    }
                }
            }
            if (s1 == null)
            {
                val s7 = "?"
                s1 = response.request.url.pathSegments.last().substringBefore(s7)
                if (s1.isBlank()) {
                    s1 = "unknown_" + System.currentTimeMillis()
                }
            }
            file = File(absolutePath, s1)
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
            if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator))
            {
                throw IOException("File name resolves outside of download directory: " + target.path)
            }
            val body = response.body ?: return null
            val source = body.source()
            if (!file.exists()) {
                file.createNewFile()
            }
            val sink = file.sink().buffer()
            sink.use { bufferedSink: BufferedSink ->
              bufferedSink.writeAll(source)
              source.closeQuietly()
            }
            return file

        }
        catch (e3: SocketException)
        {
            val canError = CancellationException(e3.toString())
            canError.initCause(e3)
            throw canError
        }
        catch (e2: Exception)
        {
            throw DownloadFileException(response, null, e2, null)
        }
    }

    fun lastIndex(list: List<*>): Int
    {
        return list.size - 1
    }

    @OptIn(InternalCoroutinesApi::class)
    fun invokeOnCompletionDefault(job: Job, onCancelling: Boolean, handler: CompletionHandler, mask: Int): DisposableHandle
    {
        // 掩码第 1 位置位时第一个参数取 false，第 2 位决定第二个参数
        return job.invokeOnCompletion(if ((mask and 1) != 0) false else onCancelling, (mask and 2) != 0, handler)
    }

    fun isFunctionOfArity(i: Int, o: Any?): Boolean
    {
        return o is Function<*> && (when (o)
        {
            is FunctionBase<*> -> o.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            else -> -1
        }) == i
    }

    fun isMutableList(list: List<*>?): Boolean
    {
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

    fun singletonListOf(o: Any?): List<*>
    {
        return Collections.singletonList(o)
    }

    fun listOfElements(vararg objects: Any?): List<*>
    {
        if (objects.isNotEmpty())
        {
            val list = objects.asList()
            return list
        }
        return emptyList<Any?>()
    }

    @JvmStatic
    fun loadImage(view: ImageView, c: Any?, builder: Function1<ImageRequest.Builder, Unit>)
    {

        if (c == null)
        {
            return
        }

        if (c is String && c.isBlank())
        {
            return
        }

        val imageLoader = Coil.imageLoader(view.context)
        val requestBuilder = ImageRequest.Builder(view.context)

        requestBuilder.data(c)
        requestBuilder.target(view)
        requestBuilder.placeholder(R.drawable.for_image_placeholder)

        requestBuilder.error(R.drawable.for_image_placeholder)

        builder.invoke(requestBuilder)
        imageLoader.enqueue(requestBuilder.build())
        return
    }

    @JvmStatic
    fun loadOssImage(view: AppCompatImageView, s: String?, builder: Function1<ImageRequest.Builder, Unit>)
    {
        val imageV = view
        val ossFileName = s ?: return

        loadImage(imageV, ApiPaths.IMAGE_PREFIX + ossFileName, builder)
    }

    @JvmStatic
    fun loadCircleImage(view: CircleImageView, s: String?)
    {
        @Suppress("UNCHECKED_CAST")
        val builderR = t0_2.r as Function1<ImageRequest.Builder, Unit>
        loadOssImage(view, s, builderR)
    }

    @JvmStatic
    fun loadImageWithRadius(view: AppCompatImageView, o: Any?, f: Float) {
        @Suppress("UNCHECKED_CAST")
        val t = t0_2.t as Function1<ImageRequest.Builder, Unit>
        loadImage(view, o) { it.transformations(RoundedCornersTransformation(f)); t.invoke(it) }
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
            val key = pair.first as String
            //********  如果值是null，则删除键对应的数据，并跳过当前项 **********/
            if (value == null)
            {
                store.remove(key)
                continue
            }
            //********  获取值的类型，判断是否是Parcelable类型，如果是则进行序列化为byte数组，否则进行对象流序列化为byte数组 **********/
            val c = value.javaClass
            val bs = if (!Parcelable::class.java.isAssignableFrom(c))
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
            store.encode(key, bs)
        }
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(67108864)
        window.addFlags(-2147483648)
        window.decorView.systemUiVisibility = 1024 or window.decorView.systemUiVisibility or 256
        window.statusBarColor = 0
    }

    @JvmStatic
    fun clearLightStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and -8193
    }

    fun throwClassCast(o: Any?, s: String): Nothing
    {
        val s1 = (o?.javaClass?.name ?: "null") + " cannot be cast to " + s
        val exception = ClassCastException(s1)
        throw exception
    }
}
