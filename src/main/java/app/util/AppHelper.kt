package app.util

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.t0_2
import basics.ClickBinding
import basics.FunctionMarker
import basics.LazyValue
import basics.PublicationLazyValue
import basics.SynchronizedLazyValue
import basics.UnsafeLazyValue
import checks.RuntimeChecks
import collections.ArrayHelper
import collections.ArrayWrapper
import collections.EmptyListHolder
import collections.ListHelper
import com.drake.net.NetConfig
import com.drake.net.exception.DownloadFileException
import com.hby.hby.R
import com.tencent.mmkv.MMKV
import common.ViewUtilsKt
import app.context.ContextChain
import app.push.util.MessagePushHelper
import enums.EnumOrdinals
import errors.NoBranchException
import functions.Action
import functions.BiAction
import functions.IntervalCallback
import functions.TriAction
import images.ImageRequestBuilder
import jobs.CompletionHandle
import jobs.CompletionListener
import jobs.EmptyJobHolder
import jobs.JobHandle
import jobs.JobScope
import lambdas.ArityFunction
import markers.MutableMarker
import markers.ReadOnlyMarker
import scope.FunctionAdapter
import scope.ScopeContext
import storage.KvStore
import strings.StringUtils
import symbols.ConditionResult
import app.util2.CommonUtils2
import app.util2.CoroutineUtilsKt
import app.util2.RequestTagB
import app.util2.RequestTagC
import tags.RequestTagD
import tags.ViewUtils
import text.StringConcat
import transform.RadiusCallback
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
    val noDecision = ConditionResult("NO_DECISION", 1)
    val cacheLock = TrustAllHostnameVerifier()

    val pool = TrustAllManager()

    val resumeToken = ConditionResult("RESUME_TOKEN", 1)

    fun wrapContext(context: ContextChain): ScopeContext
    {
        val i = if (context[MessagePushHelper.jobKey] == null) {
            context.plus(EmptyJobHolder(null))
        } else context
        return ScopeContext(i)
    }

    fun toMutableArrayList(vararg os: Any?): ArrayList<Any?>
    {
        return if (os.isEmpty()) ArrayList() else ArrayList(ArrayWrapper(os, isVararg=true))
    }

    fun asMutableList(list: List<*>): List<*>
    {
        val j = list
        if (j is ReadOnlyMarker && j !is MutableMarker)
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

    fun cancelScope(scope: JobScope)
    {
        val job = scope.context().get(MessagePushHelper.jobKey) as JobHandle? ?: throw IllegalStateException(("Scope cannot be cancelled because it does not have a job: $scope").toString())
        job.cancel(null)
    }

    fun requirePositiveParallelism(i: Int)
    {
        if (i < 1)
        {
            val s = ViewUtilsKt.concat("Expected positive parallelism level, but got ", i)
            throw IllegalArgumentException(s.toString())
        }
    }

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

    fun saveResponseToFile(response: Response): File?
    {
        val c = response.request
        ViewUtilsKt.checkTag(c.tag(CoroutineUtilsKt::class.java))
        val absolutePath = NetConfig.app.filesDir.absolutePath
        var file = File(absolutePath)
        if (file.isDirectory)
        {
            ViewUtilsKt.checkTag(response.request.tag(RequestTagB::class.java))
            var s1: String? = null
            val s = response.header("Content-Disposition")
            if (s != null)
            {
                val s2 = "filename="
                val s4 = ""
                s1 = StringUtils.substringAfter(s, s2, s4)
                if (StringUtils.isBlank(s1)) {
                    s1 = null
                }
                if (s1 == null)
                {
                    val s3 = StringUtils.substringAfter(s, "filename*=", "")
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
                    if (StringUtils.isBlank(s1)) {
                        s1 = null
                    }
                }
            }
            if (s1 == null)
            {
                val s7 = "?"
                s1 = StringUtils.substringBefore(ListHelper.last(response.request.url.pathSegments) as String, s7)
                if (StringUtils.isBlank(s1)) {
                    s1 = "unknown_" + System.currentTimeMillis()
                } else {
                    ViewUtilsKt.checkTag(response.request.tag(RequestTagC::class.java))
                }
            }
            file = File(absolutePath, s1)
        }
        else
        {
            val separator = File.separatorChar
            StringUtils.trimEnd(absolutePath, separator)
            val lastSeparator = File.separatorChar
            StringUtils.substringAfterLast(absolutePath, lastSeparator, absolutePath)
        }
        try
        {
            val baseDir = File(absolutePath).canonicalFile
            val target = file.canonicalFile
            if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator))
            {
                throw IOException("File name resolves outside of download directory: " + target.path)
            }
            if (file.exists())
            {
                ViewUtilsKt.checkTag(response.request.tag(ViewUtils::class.java))
                ViewUtilsKt.checkTag(response.request.tag(CommonUtils2::class.java))
            }
            ViewUtilsKt.checkTag(response.request.tag(RequestTagD::class.java))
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
            ViewUtilsKt.checkTag(response.request.tag(RequestTagD::class.java))
            return file

        }
        catch (e3: SocketException)
        {
            ViewUtilsKt.checkTag(response.request.tag(RequestTagD::class.java))

            val canError = CancellationException(e3.toString())
            canError.initCause(e3)
            throw canError
        }
        catch (e2: Exception)
        {
            throw DownloadFileException(response, cause = e2)
        }
    }

    fun lastIndex(list: List<*>): Int
    {
        return list.size - 1
    }

    fun invokeOnCompletionDefault(job: JobHandle, onCancelling: Boolean, handler: CompletionListener, mask: Int): CompletionHandle
    {
        // 掩码第 1 位置位时第一个参数取 false，第 2 位决定第二个参数
        return job.invokeOnCompletion(if ((mask and 1) != 0) false else onCancelling, (mask and 2) != 0, handler)
    }

    fun isFunctionOfArity(i: Int, o: Any?): Boolean
    {
        return o is FunctionMarker && (when (o)
        {
            is ArityFunction -> o.arity
            is Action -> 0
            is IntervalCallback -> 1
            is BiAction -> 2
            is TriAction -> 3
            else -> -1
        }) == i
    }

    fun isMutableList(list: List<*>?): Boolean
    {
        return list is List<*> && (list !is ReadOnlyMarker || list is MutableMarker)
    }

    fun createLazy(initializer: Action): LazyValue
    {
        // 固定使用模式 3，按其序号选择实现
        return when (EnumOrdinals.ordinalOf(3))
        {
            0 -> SynchronizedLazyValue(initializer)
            1 -> PublicationLazyValue(initializer)
            2 -> UnsafeLazyValue(initializer)
            else -> throw NoBranchException()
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
            val list = ArrayHelper.asList(objects)
            return list
        }
        return EmptyListHolder.instance
    }

    fun loadImage(view: ImageView, c: Any?, builder: IntervalCallback)
    {

        if (c == null)
        {
            return
        }

        if (c is String && StringUtils.isBlank(c))
        {
            return
        }

        val imageLoader = MessagePushHelper.getImageLoader(view.context)
        val requestBuilder = ImageRequestBuilder(view.context)

        requestBuilder.data = c
        requestBuilder.target(view)
        requestBuilder.placeholder(R.drawable.for_image_placeholder)

        requestBuilder.errorResId = R.drawable.for_image_placeholder
        requestBuilder.errorDrawable = null

        builder.invoke(requestBuilder)
        imageLoader.enqueue(requestBuilder.build())
        return
    }

    fun loadOssImage(view: AppCompatImageView, s: String?, builder: IntervalCallback)
    {
        var builder = builder
        val imageV = view
        val ossFileName = s

        loadImage(imageV, "https://storage-test.example/" + ossFileName, FunctionAdapter(1, builder))
    }

    fun loadCircleImage(view: CircleImageView, s: String?)
    {
        val builderR = t0_2.r
        loadOssImage(view, s, builderR)
    }

    fun loadImageWithRadius(view: AppCompatImageView, o: Any?, f: Float) {
        val t = t0_2.t
        loadImage(view, o, RadiusCallback(f, t))
    }

    fun collectToArrayList(vararg os: Any?): ArrayList<Any?>
    {
        return if (os.isEmpty()) ArrayList() else ArrayList(ArrayWrapper(os,  isVararg=true))
    }

    fun singleOrEmpty(list: List<*>): List<*>
    {
        val size = list.size
        return when (size)
        {
            0 -> EmptyListHolder.instance
            1 -> singletonListOf(list[0])
            else -> list
        }
    }

    fun putAllToMmkv(vararg pairs: ClickBinding)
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
            store.c(key, bs)
        }
    }

    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(67108864)
        window.addFlags(-2147483648)
        window.decorView.systemUiVisibility = 1024 or window.decorView.systemUiVisibility or 256
        window.statusBarColor = 0
    }

    fun clearLightStatusBar(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and -8193
    }

    fun throwClassCast(o: Any?, s: String): Nothing
    {
        val s1 = StringConcat.concat(o?.javaClass?.name ?: "null", " cannot be cast to ", s)
        val exception = ClassCastException(s1)
        RuntimeChecks.sanitizeStackTrace(AppHelper::class.java.name, exception)
        throw exception
    }
}
