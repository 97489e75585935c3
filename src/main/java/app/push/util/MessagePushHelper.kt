/*
 * Gathers many roles on one stateless type: Coil-backed image loading and Luban compression for
 * the picture selector, a network error handler that turns exceptions into localized toasts, a
 * throttled file-descriptor check and fixed code numbers, while the companion holds process-wide
 * helpers. The push helpers form one chain: buildNotificationMessage turns a payload map into a
 * NotificationMessage with a chosen id, buildOpenIntent and buildDeleteIntent pack its fields into
 * PendingIntents under fixed extra keys, and handleNotificationIntent later reads those keys back
 * to rebroadcast the event, open the app and report it through TaobaoRegister. Shared state lives
 * in the companion and in PushState: imageLoader is created once under LOADER_LOCK and reused by
 * every image method, isAppForeground picks how showMessage displays text, and PushState keeps the
 * running notification id. Helpers that go through appContext need AndroidUtils to be initialized
 * first.
 */
package app.push.util

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.TargetLambda
import app.util2.CommonUtils
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import codes.CodeSource
import com.aliyun.ams.emas.push.MsgService
import com.aliyun.ams.emas.push.NotificationActivity
import com.aliyun.ams.emas.push.notification.CPushMessage
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.drake.net.interfaces.NetErrorHandler
import com.google.android.material.snackbar.Snackbar
import com.hby.hby.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.taobao.accs.dispatch.IntentDispatch
import com.taobao.accs.utl.ALog
import com.taobao.accs.utl.JsonUtility
import com.taobao.agoo.TaobaoRegister
import flags.ShutdownHooks
import hooks.EngineHooks
import okhttp3.Request
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import options.OptionSet
import org.json.JSONException
import org.json.JSONObject
import pushcore.PushState
import com.aliyun.ams.emas.push.notification.NotificationMessage
import support.HardwarePolicy
import tables.BeginCancelHooks
import tables.FinishHook
import app.toolkit.ActivityHelper
import app.toolkit.ConfigSetterLambda
import app.toolkit.SnackbarConfig
import app.toolkit.ToastConfig
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.ConstraintWidget
import support.FileDescriptorCounter
import java.lang.ref.WeakReference
import app.toolkit.StickyBus
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import xyz.elvilor.androidutils.AndroidUtils
import xyz.elvilor.androidutils.utils.IntervalUtils.IntervalController
import java.io.IOException
import java.net.UnknownHostException
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The class has no instance fields, so every instance behaves the same; the companion creates
 * several named instances so that each role can be handed out as its own object.
 */
class MessagePushHelper() : CompressFileEngine, ImageEngine, NetErrorHandler, CodeSource,
    EngineHooks, BeginCancelHooks, FinishHook, OptionSet, HardwarePolicy, ShutdownHooks {

    /**
     * The argument is ignored, and the result is the same as from the no-argument constructor.
     */
    constructor(kind: Int) : this()

    /**
     * Both arguments are ignored, and the result is the same as from the no-argument constructor.
     */
    constructor(kind: Int, variant: Int) : this()

    /**
     * Creates an object variable in system for each of the widget's five anchors, in the order
     * left, top, right, bottom and baseline.
     */
    constructor(widget: ConstraintWidget, system: LinearSystem) : this() {
        WeakReference(widget)
        system.createObjectVariable(widget.mLeft)
        system.createObjectVariable(widget.mTop)
        system.createObjectVariable(widget.mRight)
        system.createObjectVariable(widget.mBottom)
        system.createObjectVariable(widget.mBaseline)
    }

    /**
     * Queues an asynchronous request on the shared loader from getImageLoader and returns before
     * the image reaches imageView. When assertValidRequest rejects the context, nothing is queued
     * and the view keeps whatever it showed.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val builder = ImageRequest.Builder(context)
        // A size is applied only when both bounds are positive.
        if (maxWidth > 0 && maxHeight > 0) {
            // With a zero or negative bound, for example 300 by 0, the request carries no explicit
            // size and Coil decides it from the target.
            builder.size(maxWidth, maxHeight)
        }
        builder.data(url)
        builder.target(imageView)
        val imageRequest = builder.build()
        getImageLoader(context).enqueue(imageRequest)
    }

    /**
     * Takes the same path as the bounded overload but never sets a size.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.target(imageView)
        val imageRequest = builder.build()
        getImageLoader(context).enqueue(imageRequest)
    }

    /**
     * Each codeNN override returns the number in its own name and reads no state.
     */
    override fun code47(): Int = 47

    override fun code17(): Int = 17

    override fun code18(): Int = 18

    override fun code21(): Int = 21

    /**
     * begin, cancel, finish, release, pauseRequests, resumeRequests and shutdown all have empty
     * bodies, so calling them in any order has no effect.
     */
    override fun begin() {}

    override fun code29(): Int = 29

    override fun cancel() {}

    override fun code59(): Int = 59

    override fun code31(): Int = 31

    override fun code45(): Int = 45

    override fun code22(): Int = 22

    override fun code50(): Int = 50

    override fun code48(): Int = 48

    override fun code27(): Int = 27

    override fun code23(): Int = 23

    override fun code14(): Int = 14

    /**
     * Lists fdDir at most once per 30 calls or per 30 seconds and caches the answer in
     * FileDescriptorCounter; every other call returns the cached flag. The post-increment hands
     * back the old count, so after a reset the calls that read counts 0 to 29 reuse the flag and
     * the call that reads 30 rescans. Fewer than 800 entries counts as available, for example 512
     * gives true and 800 gives false.
     */
    override fun hasFreeFileDescriptors(): Boolean {
        val result: Boolean
        // The lock keeps the counter, the timestamp and the flag consistent when several threads
        // call at once.
        synchronized(FileDescriptorCounter.lock) {
            val count = FileDescriptorCounter.checkCount++
            if (count >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000) {
                FileDescriptorCounter.checkCount = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val files = FileDescriptorCounter.fdDir.list()
                // A null listing is treated as empty, which reports descriptors as available.
                FileDescriptorCounter.hasAvailable = (files ?: emptyArray()).size < 800
            }
            result = FileDescriptorCounter.hasAvailable
        }
        return result
    }

    override fun code36(): Int = 36

    override fun code34(): Int = 34

    /**
     * True only when both dimensions exceed 100 px. A dimension that is not Pixels counts as
     * Int.MAX_VALUE and passes, so 200 by 50 gives false while an undefined width with a height of
     * 150 gives true.
     */
    override fun allowsSize(size: Size): Boolean {
        val width = size.width
        if ((if (width is Dimension.Pixels) width.px else Int.MAX_VALUE) > 100) {
            val height = size.height
            if ((if (height is Dimension.Pixels) height.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    override fun code24(): Int = 24

    override fun code15(): Int = 15

    override fun code28(): Int = 28

    override fun code16(): Int = 16

    override fun code55(): Int = 55

    override fun code56(): Int = 56

    override fun code40(): Int = 40

    override fun code60(): Int = 60

    override fun code49(): Int = 49

    override fun code44(): Int = 44

    override fun code13(): Int = 13

    override fun code39(): Int = 39

    override fun code41(): Int = 41

    /**
     * Maps the exception to a localized message, logs it, and posts a toast to the main looper, so
     * it can be called from any thread. The when takes the first matching branch, so a type placed
     * below a broader type it extends would never be reached. Only the ResponseException branch
     * can yield null, when the exception has no message; then the error is logged and no toast is
     * shown.
     */
    override fun onError(e: Throwable) {
        val string: String? = when (e) {
            is UnknownHostException -> NetConfig.app.getString(R.string.net_host_error)
            is URLParseException -> NetConfig.app.getString(R.string.net_url_error)
            is NetConnectException -> NetConfig.app.getString(R.string.net_connect_error)
            is NetSocketTimeoutException -> NetConfig.app.getString(R.string.net_connect_timeout_error, e.message)
            is DownloadFileException -> NetConfig.app.getString(R.string.net_download_error)
            is ConvertException -> NetConfig.app.getString(R.string.net_parse_error)
            is RequestParamsException -> NetConfig.app.getString(R.string.net_request_error)
            is ServerResponseException -> NetConfig.app.getString(R.string.net_server_error)
            is NullPointerException -> NetConfig.app.getString(R.string.net_null_error)
            is NoCacheException -> NetConfig.app.getString(R.string.net_no_cache_error)
            is ResponseException -> e.message
            is HttpFailureException -> NetConfig.app.getString(R.string.request_failure)
            is NetException -> NetConfig.app.getString(R.string.net_error)
            else -> NetConfig.app.getString(R.string.net_other_error)
        }
        CommonUtils.logDebug(e)
        if (string != null) {
            val toast = TargetLambda(string, 5)
            // The toast work runs later on the main thread, after onError has returned.
            Handler(Looper.getMainLooper()).post { toast.invoke() }
        }
    }

    override fun code37(): Int = 37

    override fun code53(): Int = 53

    /**
     * Sends false on StickyBus under the tag "tagNoticeStop", with this instance as the sender.
     */
    override fun stopNotice() {
        StickyBus.send(false, "tagNoticeStop", this)
    }

    override fun code57(): Int = 57

    /**
     * 获取句子方向
     */
    fun detectDirection(sequence: CharSequence, count: Int): Int {
        // Scans up to count characters and returns the direction of the first strong one: 1 for
        // left-to-right, 0 for right-to-left, 2 when none is found. For "12 abc" the digits and
        // space are not strong, so the scan goes on until 'a' gives 1; a count of 0 returns 2.
        // count must not exceed the length of sequence, or indexing throws.
        val end = count
        var lastStrong = 2
        var i = 0
        // The loop stops as soon as lastStrong leaves 2, so only the first strong character
        // decides.
        while (i < end && lastStrong == 2) {
            lastStrong = when (Character.getDirectionality(sequence[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            i++
        }
        return lastStrong
    }

    override fun code43(): Int = 43

    override fun finish() {}

    override fun code12(): Int = 12

    override fun code54(): Int = 54

    override fun code52(): Int = 52

    override fun code33(): Int = 33

    override fun code10(): Int = 10

    override fun isEnabled(): Boolean = true

    override fun code51(): Int = 51

    /**
     * Crops to fill the view, rounds all four corners by 8 px, decodes at 180 by 180 and shows the
     * placeholder until the image arrives; it is queued on the shared loader like the other image
     * methods.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        // RoundedCornersTransformation takes pixel radii, so the rounding looks smaller on denser
        // screens.
        builder.transformations(RoundedCornersTransformation(8f, 8f, 8f, 8f))
        builder.size(180, 180)
        builder.placeholder(R.drawable.for_image_placeholder)
        builder.target(imageView)
        val imageRequest = builder.build()
        getImageLoader(context).enqueue(imageRequest)
    }

    /**
     * Same flow as loadAlbumCover, but decodes at 270 by 270 and leaves the corners square.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        builder.size(270, 270)
        builder.placeholder(R.drawable.for_image_placeholder)
        builder.target(imageView)
        val imageRequest = builder.build()
        getImageLoader(context).enqueue(imageRequest)
    }

    override fun code35(): Int = 35

    override fun code26(): Int = 26

    override fun code25(): Int = 25

    /**
     * Results and errors reach call through the CompressCallback wrapper passed to Luban.
     */
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // Luban compresses the sources one at a time; images under 100 KB are kept as they are,
        // and remote or GIF images are not compressed. An empty input reports an error for "".
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .filter(CompressionPredicate { path -> !PictureMimeType.isHasHttp(path) && !PictureMimeType.isUrlHasGif(path) })
            .setCompressListener(CompressCallback(call))
            .launch()
    }

    override fun release() {}

    override fun pauseRequests(context: Context?) {}

    override fun code46(): Int = 46

    override fun code30(): Int = 30

    override fun resumeRequests(context: Context?) {}

    override fun code32(): Int = 32

    override fun shutdown() {}

    override fun code11(): Int = 11

    override fun code42(): Int = 42

    override fun code61(): Int = 61

    override fun code58(): Int = 58

    override fun code38(): Int = 38

    override fun code20(): Int = 20

    override fun code19(): Int = 19

    /**
     * These JVM fields are process-wide; imageLoader and isAppForeground are plain mutable vars
     * that Java callers can read and write.
     */
    companion object {
        /**
         * Null until the first getImageLoader call, which stores the loader it builds here; every
         * image method then reuses it.
         */
        @JvmField
        var imageLoader: ImageLoader? = null

        /**
         * It is only read in this class and starts false, so until it is set showMessage takes the
         * Snackbar branch on R and later, and showMessageIfForeground shows nothing.
         */
        @JvmField
        var isAppForeground = false

        /**
         * Each of these is a separate instance of a type with no instance state, so any one of
         * them acts the same as another.
         */
        @JvmField
        val DEFAULT = MessagePushHelper()

        @JvmField
        val IMAGE_ENGINE = MessagePushHelper()

        @JvmField
        val COMPRESS_ENGINE = MessagePushHelper()

        @JvmField
        val ERROR_HANDLER = MessagePushHelper()

        /** Lock guarding the creation of [imageLoader]. */
        @JvmField
        val LOADER_LOCK = MessagePushHelper()

        @JvmField
        val DIRECTION = MessagePushHelper()

        @JvmField
        val HARDWARE = MessagePushHelper()

        @JvmField
        val LISTENER = MessagePushHelper()

        @JvmField
        val NOTICE = MessagePushHelper()

        @JvmField
        val CODES = MessagePushHelper()

        @JvmField
        val TABLE = MessagePushHelper()

        @JvmField
        val KEYS = MessagePushHelper()

        @JvmField
        val OPTIONS = MessagePushHelper()

        @JvmField
        val FLAGS = MessagePushHelper()

        @JvmField
        val HOOKS = MessagePushHelper()

        /**
         * 显示消息
         */
        @JvmStatic
        fun showMessage(message: String, receiver: Any, duration: Int) {
            // Nothing is shown unless ActivityHelper reports the current activity as active, and
            // each branch returns again on a null activity. The duration argument reaches the
            // Snackbar or the Toast only through config.duration, set by ConfigSetterLambda, and
            // receiver is not used.
            val activity = ActivityHelper.getCurrentActivity()
            if (ActivityHelper.isActive(activity)) {
                val sdkInt = Build.VERSION.SDK_INT
                // Snackbar is used on R and later while the app is in the background. Every other
                // case, including R and later in the foreground, uses a custom-view Toast.
                if (sdkInt >= Build.VERSION_CODES.R && !isAppForeground) {
                    // 使用 Snackbar 显示消息
                    if (activity == null) {
                        return
                    }
                    val configSetter = ConfigSetterLambda(duration, 1)
                    val config = SnackbarConfig(activity)
                    configSetter.invoke(config)
                    // The Snackbar is created with empty text and anchored to the content view;
                    // the inflated custom view carries the real message.
                    val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content), "", config.duration)
                    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val customView: View = inflater.inflate(R.layout.custom_snackbar, null)
                    val textView = customView.findViewById<View>(R.id.snackbar_text) as TextView
                    textView.text = message
                    textView.setTextColor(Color.WHITE)
                    textView.textSize = 16f
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // 设置内边距
                    val metrics = textView.context.resources.displayMetrics
                    // Pads 10 dp at the sides and 5 dp above and below; at density 2.0 that is 20
                    // px and 10 px, and toInt truncates any fractional pixel.
                    textView.setPadding(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt()
                    )
                    // 创建圆角背景
                    val backgroundDrawable = GradientDrawable()
                    backgroundDrawable.setColor(Color.BLACK)
                    // GradientDrawable takes its radius in pixels, so 10f is not scaled by
                    // density.
                    backgroundDrawable.cornerRadius = 10f
                    customView.background = backgroundDrawable
                    // FrameLayout params with CENTER gravity move the bar from its usual bottom
                    // position to the middle, sized to wrap the custom view.
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER
                    layoutParams.setMargins(0, 0, 0, 0)
                    snackbar.view.layoutParams = layoutParams
                    // The transparent background leaves only the rounded black custom view
                    // visible.
                    snackbar.view.background = ColorDrawable(Color.TRANSPARENT)
                    (snackbar.view as? Snackbar.SnackbarLayout)?.addView(customView)
                    snackbar.show()
                } else {
                    // 使用 Toast 显示消息
                    if (activity == null) {
                        return
                    }
                                        // Same text styling as the Snackbar branch, but the
                                        // TextView itself is the toast view and carries the
                                        // rounded background.
                                        val configSetter = ConfigSetterLambda(duration, 0)
                    val config = ToastConfig(activity)
                    configSetter.invoke(config)
                    val textView = TextView(activity)
                    textView.text = message
                    textView.setTextColor(Color.WHITE)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // 设置内边距
                    val metrics = textView.context.resources.displayMetrics
                    textView.setPadding(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt()
                    )
                    if (10f > 0f) {
                        // 设置圆角背景
                        val backgroundDrawable = GradientDrawable()
                        backgroundDrawable.setColor(Color.BLACK)
                        backgroundDrawable.cornerRadius = 10f
                        textView.background = backgroundDrawable
                    } else {
                        textView.setBackgroundColor(Color.BLACK)
                    }
                    // Custom-view toasts are not shown from the background for apps targeting R
                    // and later; the branch choice above only sends R and later here while the app
                    // is in the foreground.
                    val toast = Toast(activity)
                    toast.duration = config.duration
                    // Gravity is set only below R. At R and later this branch is reached only in
                    // the foreground.
                    if (sdkInt < Build.VERSION_CODES.R) {
                        toast.setGravity(Gravity.CENTER, 0, 0)
                    }
                    toast.view = textView
                    toast.show()
                }
            }
        }

        /**
         * The message comes second here but first in showMessage, and the duration passed on is 0.
         */
        @JvmStatic
        fun showMessageIfForeground(receiver: Any, message: String) {
            // Messages show only while the app is in the foreground, which also puts showMessage
            // on the Toast branch.
            if (isAppForeground) {
                showMessage(message, receiver, 0)
            }
        }

        /**
         * Builds a MsgService PendingIntent whose extras are the keys that the delete branch of
         * handleNotificationIntent reads back, so both sides must keep the same key names. With
         * FLAG_UPDATE_CURRENT, a second call with the same requestCode and an equal intent reuses
         * the existing PendingIntent and replaces its extras, so the later message wins.
         * FLAG_IMMUTABLE keeps the receiving side from filling in the intent.
         */
        @JvmStatic
        fun buildDeleteIntent(
            context: Context,
            message: NotificationMessage,
            requestCode: Int
        ): PendingIntent {
            val deleteIntent = Intent()
            deleteIntent.setClassName(context.packageName, MsgService::class.java.name)
            deleteIntent.action = PushState.action
            deleteIntent.putExtra("action_type", "notification_delete")
            deleteIntent.putExtra("task_id", message.taskId)
            deleteIntent.putExtra("extData", message.extData)
            deleteIntent.putExtra("msgId", message.messageId)
            deleteIntent.putExtra("title", message.title)
            deleteIntent.putExtra("summary", message.summary)
            deleteIntent.putExtra("notificationOpenType", message.openType)
            deleteIntent.putExtra("notificationId", message.notificationId)
            deleteIntent.putExtra("group", message.group)
            if (message.extraMap != null) {
                // extraMap travels as a JSON string, which the delete branch passes on unchanged
                // through getStringExtra.
                deleteIntent.putExtra("extraMap", JSONObject(message.extraMap).toString())
            }

            ALog.d("MPS:MessageNotification", "delete content messageId:" + message.messageId)
            deleteIntent.putExtra("appId", message.appId)
            return PendingIntent.getService(
                context,
                requestCode,
                deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Display fields go on realIntent and tracking fields on openIntent, and realIntent is
         * then nested in openIntent under "realIntent". handleNotificationIntent reads msgId,
         * title, summary, open type, notification id and extraMap from the nested intent, but
         * extData and group from the outer one.
         */
        @JvmStatic
        fun buildOpenIntent(
            context: Context,
            message: NotificationMessage,
            realIntent: Intent,
            requestCode: Int
        ): PendingIntent {
            val openIntent = Intent()
            // Above R, or when the app targets above R, the tap goes to NotificationActivity;
            // otherwise it goes to MsgService. For example, a device on R with targetSdkVersion 31
            // takes the activity path. Android 12 blocks activity starts from services started by
            // notification taps for apps that target it.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R ||
                context.applicationInfo.targetSdkVersion > Build.VERSION_CODES.R
            ) {
                openIntent.setClassName(context.packageName, NotificationActivity::class.java.name)
            } else {
                openIntent.setClassName(context.packageName, MsgService::class.java.name)
            }

            openIntent.action = PushState.action
            openIntent.putExtra("action_type", "notification_open")
            openIntent.putExtra("task_id", message.taskId)
            openIntent.putExtra("extData", message.extData)
            val group = message.group
            if (!TextUtils.isEmpty(group)) {
                openIntent.putExtra("group", group)
            }

            realIntent.putExtra("title", message.title)
            realIntent.putExtra("summary", message.summary)
            realIntent.putExtra("msgId", message.messageId)
            realIntent.putExtra("appId", message.appId)
            realIntent.putExtra("notificationOpenType", message.openType)
            realIntent.putExtra("notificationId", message.notificationId)
            if (!TextUtils.isEmpty(group)) {
                realIntent.putExtra("group", group)
            }

            openIntent.putExtra("msgId", message.messageId)
            if (message.extraMap != null) {
                realIntent.putExtra("extraMap", JSONObject(message.extraMap).toString())
            }

            ALog.d("MPS:MessageNotification", "build content messageId:" + message.messageId)
            openIntent.putExtra("realIntent", realIntent)
            // This condition must match the one that chose the class above, so that an activity
            // gets getActivity and the service gets getService.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R ||
                context.applicationInfo.targetSdkVersion > Build.VERSION_CODES.R
            ) {
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getService(
                    context,
                    requestCode,
                    openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }

        /**
         * Returns null when title or content is missing or empty; otherwise extData becomes
         * traceInfo, and the ids are copied as given. A value under these keys that is not a
         * String throws ClassCastException.
         */
        @JvmStatic
        fun parseCPushMessage(
            msgMap: Map<*, *>,
            messageId: String?,
            appId: String?
        ): CPushMessage? {
            val title = msgMap["title"] as String?
            val content = msgMap["content"] as String?
            val extData = msgMap["extData"] as String?

            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                ALog.e(
                    "MPS:MessageNotification",
                    "Message title or content is empty:" + msgMap.toString()
                )
                return null
            }

            val ret = CPushMessage()
            ret.appId = appId
            ret.messageId = messageId
            ret.title = title
            ret.content = content
            ret.traceInfo = extData
            return ret
        }

        /**
         * Dispatches on action_type: notification_open and notification_delete rebroadcast the
         * event and then report it to TaobaoRegister, message_open and message_delete only report
         * it, and any other value does nothing.
         */
        @JvmStatic
        fun handleNotificationIntent(
            intent: Intent,
            context: Context,
            flag: Int
        ) {
            // When receiverClass is null, the event goes out as a package broadcast that only
            // receivers holding packageName plus ".AGOO" get; otherwise it is sent straight to
            // that class through IntentDispatch.
            val receiverClass: Class<*>? = PushState.receiverClass
            if ("notification_open" == intent.getStringExtra("action_type")) {
                // This read sits outside the try, so an intent without a nested "realIntent"
                // throws before anything is broadcast or reported.
                val realIntent = intent.extras!!["realIntent"] as Intent
                // NEW_TASK is needed because the activity is started from a context that may not
                // be an activity.
                realIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                val messageId = realIntent.getStringExtra("msgId")
                val title = realIntent.getStringExtra("title")
                val summary = realIntent.getStringExtra("summary")
                val extData = intent.getStringExtra("extData")
                val group = intent.getStringExtra("group")
                // A missing open type reads as 1, the open-app case, and a missing id reads as 0.
                val notifyOpenType = realIntent.getIntExtra("notificationOpenType", 1)
                val notifyId = realIntent.getIntExtra("notificationId", 0)
                val extraMap = realIntent.getStringExtra("extraMap")
                try {
                    val callbackIntent = Intent()
                    callbackIntent.setPackage(context.packageName)
                    callbackIntent.action = "com.alibaba.push2.action.NOTIFICATION_OPENED"
                    callbackIntent.putExtra("messageId", messageId)
                    callbackIntent.putExtra("title", title)
                    callbackIntent.putExtra("summary", summary)
                    callbackIntent.putExtra("extraMap", extraMap)
                    callbackIntent.putExtra("notificationOpenType", notifyOpenType)
                    callbackIntent.putExtra("notificationId", notifyId)
                    if (!TextUtils.isEmpty(group)) {
                        callbackIntent.putExtra("group", group)
                    }
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the app even while
                    // its package is in the stopped state.
                    callbackIntent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                    if (receiverClass == null) {
                        val sendPermission = context.packageName + ".AGOO"
                        context.sendBroadcast(callbackIntent, sendPermission)
                    } else {
                        callbackIntent.setClass(context, receiverClass)
                        IntentDispatch.dispatchIntent(context, callbackIntent, receiverClass.name)
                    }
                    // With flag 0 and a MAIN intent, a process already at foreground importance
                    // returns here without starting anything. The return still runs the finally
                    // block, so the click is reported.
                    if (flag == 0 && (Intent.ACTION_MAIN == realIntent.action)) {
                        var running: Boolean
                        try {
                            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
                            // getMyMemoryState fills in the importance of the calling process; any
                            // failure counts as not running, so the app is launched.
                            ActivityManager.getMyMemoryState(appProcessInfo)
                            running =
                                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        } catch (ignored: Exception) {
                            running = false
                        }
                        if (running) {
                            PushState.log.d("app is in front, action:" + realIntent.action)
                            return
                        }
                    }
                    // Type 4 starts nothing, type 1 first tries to bring an existing task forward,
                    // and types 2, 3 and any other value only log before realIntent is started.
                    if (notifyOpenType == 4) {
                        ALog.i("MPS:CPushServiceListener", "open with no action")
                    } else {
                        if (notifyOpenType == 1) {
                            ALog.i("MPS:CPushServiceListener", "open app")
                            if (flag == 0) {
                                // Both GET_TASKS and REORDER_TASKS must be granted before tasks
                                // are reordered.
                                if (ContextCompat.checkSelfPermission(context, "android.permission.GET_TASKS") == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(context, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED
                                ) {
                                    val service = context
                                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                    // Takes the first task whose top activity belongs to this
                                    // package and moves it to the front; success returns without
                                    // startActivity. If the move throws, the loop goes on to the
                                    // next task, and when the tasks run out shouldStartAppAnyway
                                    // is true, so realIntent is started. For example, with two own
                                    // tasks where the first move fails and the second succeeds,
                                    // the method returns.
                                    val taskIterator = service.getRunningTasks(Int.MAX_VALUE).iterator()
                                    var shouldStartAppAnyway = true
                                    while (true) {
                                        if (!taskIterator.hasNext()) {
                                            shouldStartAppAnyway = true
                                            break
                                        }
                                        val recentTask = taskIterator.next()
                                        // A task with a null top activity throws here; the outer
                                        // catch logs it and nothing is started.
                                        if (recentTask.topActivity!!.packageName != context.packageName) {
                                            continue
                                        }
                                        shouldStartAppAnyway = false
                                        ALog.d(
                                            "MPS:CPushServiceListener",
                                            "move task to front"
                                        )
                                        try {
                                            service.moveTaskToFront(recentTask.id, 0)
                                        } catch (moveError: Throwable) {
                                            ALog.w(
                                                "MPS:CPushServiceListener",
                                                "move task to front fail",
                                                moveError,
                                                *arrayOfNulls<Any>(0)
                                            )
                                            continue
                                        }
                                        break
                                    }
                                    // This return also runs the finally block, so the click is
                                    // still reported.
                                    if (!shouldStartAppAnyway) {
                                        return
                                    }
                                    ALog.w(
                                        "MPS:CPushServiceListener",
                                        "do not find corresponing running task, start app with launch activity"
                                    )
                                } else {
                                    ALog.d(
                                        "MPS:CPushServiceListener",
                                        "no get tasks and reorder tasks permission, start app with launch activity"
                                    )
                                }
                            } else {
                                ALog.w(
                                    "MPS:CPushServiceListener",
                                    "sdk version < 11 or start from activity, start app with launch activity"
                                )
                            }
                        } else if (notifyOpenType == 2) {
                            ALog.d("MPS:CPushServiceListener", "open activity")
                        } else if (notifyOpenType == 3) {
                            ALog.d("MPS:CPushServiceListener", "open url")
                        }
                        context.startActivity(realIntent)
                    }
                } catch (openError: Throwable) {
                    // Any failure in the broadcast or in the activity start is only logged; the
                    // finally block reports the click whatever happens.
                    ALog.e("MPS:CPushServiceListener", "startActivity error", openError, *arrayOfNulls<Any>(0))
                } finally {
                    PushState.log.i("Open msg($messageId)")
                    TaobaoRegister.clickMessage(context, messageId, extData)
                }
            } else if ("notification_delete" == intent.getStringExtra("action_type")) {
                val messageId = intent.getStringExtra("msgId")
                intent.getStringExtra("task_id")
                val extData = intent.getStringExtra("extData")

                try {
                    val deleteIntent = Intent()
                    deleteIntent.setPackage(context.packageName)
                    deleteIntent.action = "com.alibaba.push2.action.NOTIFICATION_REMOVED"
                    deleteIntent.putExtra("messageId", messageId)
                    deleteIntent.putExtra("title", intent.getStringExtra("title"))
                    deleteIntent.putExtra("summary", intent.getStringExtra("summary"))
                    deleteIntent.putExtra("extraMap", intent.getStringExtra("extraMap"))
                    deleteIntent.putExtra(
                        "notificationOpenType",
                        intent.getIntExtra("notificationOpenType", 1)
                    )
                    deleteIntent.putExtra("group", intent.getStringExtra("group"))
                    deleteIntent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                    if (receiverClass == null) {
                        val sendPermission = context.packageName + ".AGOO"
                        context.sendBroadcast(deleteIntent, sendPermission)
                    } else {
                        deleteIntent.setClass(context, receiverClass)
                        IntentDispatch.dispatchIntent(context, deleteIntent, receiverClass.name)
                    }
                } catch (sendError: Throwable) {
                    ALog.e("MPS:CPushServiceListener", "send intent failed.", sendError, *arrayOfNulls<Any>(0))
                } finally {
                    PushState.log.i("Delete msg($messageId)")
                    TaobaoRegister.dismissMessage(context, messageId, extData)
                }
            } else if ("message_open" == intent.getStringExtra("action_type")) {
                // These two types skip the rebroadcast and only report to TaobaoRegister.
                TaobaoRegister.clickMessage(
                    context,
                    intent.getStringExtra("msgId"),
                    intent.getStringExtra("extData")
                )
            } else if ("message_delete" == intent.getStringExtra("action_type")) {
                TaobaoRegister.dismissMessage(
                    context,
                    intent.getStringExtra("msgId"),
                    intent.getStringExtra("extData")
                )
            }
        }

        /**
         * Returns null when title or content is missing or empty. open defaults to "1"; a
         * non-numeric open or notify_id makes parseInt throw NumberFormatException out of this
         * method.
         */
        @JvmStatic
        fun buildNotificationMessage(
            msgMap: Map<*, *>,
            appId: String?,
            messageId: String?
        ): NotificationMessage? {
            val title = msgMap["title"] as String?
            val content = msgMap["content"] as String?
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                ALog.e(
                    "MPS:MessageNotification",
                    "title or content of notify is empty: $msgMap"
                )
                return null
            } else {
                val notification = NotificationMessage()
                var openStr = msgMap["open"] as String?
                if (TextUtils.isEmpty(openStr)) {
                    openStr = 1.toString()
                }

                val intentUri = msgMap["url"] as String?
                val componentName = msgMap["activity"] as String?
                val innerJsonStr = msgMap["ext"] as String?
                val taskId = msgMap["task_id"] as String?
                val extData = msgMap["extData"] as String?
                val channel = msgMap["notification_channel"] as String?
                val notifyIdStr = msgMap["notify_id"] as String?
                val notifyGroup = msgMap["group"] as String?
                val id: Int
                // The id comes from the group hash, else from notify_id, else from the PushState
                // counter. Because equal groups hash alike, every message in group "news" gets the
                // same id.
                if (!TextUtils.isEmpty(notifyGroup)) {
                    id = notifyGroup.hashCode()
                } else if (!TextUtils.isEmpty(notifyIdStr)) {
                    id = Integer.parseInt(notifyIdStr)
                } else {
                    // A counter of 0 means not yet seeded; the Random is created once, seeded with
                    // the clock, and gives a start below 1000000. Each later message takes the
                    // current value and bumps it, so a start of 4821 gives 4821, then 4822.
                    if (PushState.notificationId == 0) {
                        if (PushState.random == null) {
                            PushState.random = Random(System.currentTimeMillis())
                        }
                        val nextInt = PushState.random.nextInt(1000000)
                        PushState.notificationId = nextInt
                        if (nextInt < 0) {
                            PushState.notificationId = nextInt * -1
                        }
                    }
                    id = PushState.notificationId
                    PushState.notificationId = id + 1
                }

                notification.appId = appId
                notification.messageId = messageId
                notification.taskId = taskId
                notification.extData = extData
                notification.source = msgMap["message_source"] as String?
                notification.title = title
                notification.summary = content
                notification.openType = Integer.parseInt(openStr)
                notification.url = if (TextUtils.isEmpty(intentUri)) null else intentUri
                notification.activity = if (TextUtils.isEmpty(componentName)) null else componentName
                // Negative ids, which hashCode can produce, are negated, so -12345 becomes 12345;
                // Int.MIN_VALUE stays negative because its negation overflows.
                notification.notificationId = if (id < 0) id * -1 else id
                notification.channel = channel
                notification.group = notifyGroup
                // The ext JSON becomes extraMap with three added entries: the final notification
                // id as a string, the priority (also set on the message, "0" when ext has none)
                // and the message id copied from msgMap, which may be null. Invalid JSON is only
                // logged; the message is still returned without extraMap.
                if (!TextUtils.isEmpty(innerJsonStr)) {
                    try {
                        val innerMap = JsonUtility.toMap(JSONObject(innerJsonStr))
                        innerMap["_ALIYUN_NOTIFICATION_ID_"] = notification.notificationId.toString()
                        if (innerMap.containsKey("_ALIYUN_NOTIFICATION_PRIORITY_")) {
                            notification.setPriority(innerMap["_ALIYUN_NOTIFICATION_PRIORITY_"] as String?)
                        } else {
                            notification.setPriority(0.toString())
                        }

                        @Suppress("UNCHECKED_CAST")
                        (innerMap as MutableMap<Any?, Any?>)["_ALIYUN_NOTIFICATION_MSG_ID_"] =
                            msgMap["_ALIYUN_NOTIFICATION_MSG_ID_"]
                        notification.extraMap = innerMap
                    } catch (parseError: JSONException) {
                        ALog.e(
                            "MPS:MessageNotification",
                            "Parse inner json(ext) error:",
                            parseError,
                            *arrayOfNulls<Any>(0)
                        )
                    }
                }

                return notification
            }
        }

        /**
         * Asks the system to kill this package's background processes, then ends the current
         * process with status 0; exitProcess never returns. killBackgroundProcesses needs the
         * KILL_BACKGROUND_PROCESSES permission and otherwise throws SecurityException.
         */
        @JvmStatic
        fun killApp() {
            val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.killBackgroundProcesses(appContext.packageName)
            exitProcess(0)
        }

        /**
         * Throws NullPointerException until AndroidUtils.application is set, so killApp,
         * versionCode, versionName and debuggable fail the same way before that.
         */
        @JvmStatic
        val appContext: Context
            get() {
                val app =
                    AndroidUtils.application ?: throw NullPointerException("AndroidUtils has not been initialized.")
                return app.applicationContext
            }

        /**
         * Returns -1 when the package cannot be found. From P on it reads longVersionCode, which
         * also holds the major part; below P the int versionCode is widened, so a version code of
         * 42 gives 42 either way.
         */
        @JvmStatic
        val versionCode: Long
            get() {
                val packageManager = appContext.packageManager
                var versionCode = -1L
                try {
                    val packageInfo = packageManager.getPackageInfo(appContext.packageName, 0)
                    versionCode =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
                return versionCode
            }

        /**
         * Returns an empty string when the package cannot be found.
         */
        @JvmStatic
        val versionName: String
            get() {
                val packageManager = appContext.packageManager
                try {
                    return packageManager.getPackageInfo(appContext.packageName, 0).versionName
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
                return ""
            }

        /**
         * Resolves the color against the application context, so activity theme attributes do not
         * apply; it needs AndroidUtils to be initialized.
         */
        @JvmStatic
        fun getResourceColor(@ColorRes resId: Int): Int {
            val app = AndroidUtils.application ?: throw NullPointerException("AndroidUtils has not been initialized.")
            return ContextCompat.getColor(app, resId)
        }

        /** 获取图片加载实例  */
        @JvmStatic
        fun getImageLoader(context: Context): ImageLoader {
            // The first read skips the lock once a loader exists; the second read inside the lock
            // keeps two racing first calls from building two loaders. Later calls return the first
            // loader whatever context they pass.
            val current = imageLoader
            if (current != null) {
                return current
            }
            synchronized(LOADER_LOCK) {
                val existing = imageLoader
                if (existing != null) {
                    return existing
                }
                context.applicationContext
                val created = ImageLoader.Builder(context).build()
                imageLoader = created
                return created
            }
        }

        /**
         * 添加一个生命周期识别
         */
        @JvmStatic
        fun doOnIntervalChange(
            owner: LifecycleOwner,
            unit: TimeUnit,
            start: Long,
            subscribe: Function2<Any?, Any?, Any?>?,
            finish: Function1<Any?, Any?>?,
            mask: Int
        ) {
            // mask bits clear arguments: 8 forces a start of 0, 0x20 drops subscribe and 0x40
            // drops finish. For example, mask 0x48 starts at 0 with no finish listener but keeps
            // the tick listener.
            val startValue = if ((mask and 8) != 0) 0L else start
            val subscribeAction = if ((mask and 0x20) != 0) null else subscribe
            val finishAction = if ((mask and 0x40) != 0) null else finish
            // 创建一个 Interval: counts down from startValue to 0, one step per unit
            val controller = IntervalController(0L, 1L, unit, startValue, 0L)
            // Tick listeners get the controller and the current count; finish listeners get only
            // the count.
            if (subscribeAction != null) controller.onTickListeners.add { c, count -> subscribeAction.invoke(c, count) }
            if (finishAction != null) controller.onFinishListeners.add { _, count -> finishAction.invoke(count) }
            // 为 LifecycleOwner 添加一个生命周期
            controller.life(if (owner is Fragment) owner.viewLifecycleOwner else owner)
            // A running timer is not started again; the count restarts from start on each start.
            controller.start()
        }

        /**
         * Reflects the FLAG_DEBUGGABLE bit that the system sets from the manifest's debuggable
         * attribute.
         */
        @JvmStatic
        val debuggable: Boolean
            get() = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * Concatenates the method and URL with no separator and returns the 40-character hex
         * SHA-1. The body is not part of the key, so two POST requests to the same URL share one
         * key.
         */
        @JvmStatic
        fun buildCacheKey(request: Request): String {
            val key = request.method + request.url
            return key.encodeUtf8().sha1().hex()
        }

        /**
         * Reads a decimal number that must be followed directly by a line end. "42\n" gives 42,
         * while "42 \n" leaves " " before the newline and "-1\n" is out of range, so both throw
         * IOException. Missing digits throw NumberFormatException, which is rethrown as
         * IOException with the same message, and readUtf8LineStrict throws EOFException when no
         * newline follows.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun BufferedSource.readStrictInt(): Int = try {
            val result = readDecimalLong()
            val line = readUtf8LineStrict()
            if (result !in 0..Integer.MAX_VALUE || line.isNotEmpty()) {
                throw IOException("expected an int but was \"$result$line\"")
            }
            result.toInt()
        } catch (e: NumberFormatException) {
            throw IOException(e.message)
        }
    }
}
