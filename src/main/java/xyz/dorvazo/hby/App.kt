/*
 * Runs the app's one-time startup in a fixed order inside onCreate. It first sets global defaults
 * for paged refresh lists and state layouts, then the video player and the "hby" notification
 * channel. Next come cloud push registration and UMeng analytics, then it starts CoreSer as a
 * foreground service, and last it watches network changes and starts Bugly. Each step writes to
 * library-wide singletons (PageRefreshLayout, StateConfig, VideoViewManager,
 * NetworkUtils.callbacks), so the settings apply to every screen created afterwards.
 */
package xyz.dorvazo.hby

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateConfig
import com.hby.hby.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.util2.CommonUtils
import env.AppEnv
import network.NetworkTracker
import push.PushCallback
import startup.NetworkAction
import startup.RefreshLayoutCreator
import app.toolkit.NetworkStateCallback
import app.toolkit.NetworkUtils
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.dorvazo.hby.base.BaseApp
import xyz.dorvazo.hby.service.CoreSer
import xyz.dorvazo.hby.service.NoticeService
import xyz.elvilor.androidutils.AndroidUtils

class App : BaseApp() {
    /**
     * super.onCreate() runs before any step. An exception thrown by a step stops the steps after
     * it, except the caught service start.
     */
    override fun onCreate() {
        super.onCreate()
        // 设置BRV Empty视图
        initEmpty()

        // 初始化播放器
        initPlayer()

        // 初始化通知渠道
        initChannel()

        // 注册发送到阿里云
        registerCloudPush()

        // 友盟统计
        initUMeng()

        // 启动守护
        val context = AndroidUtils.context
            ?: throw NullPointerException("AndroidUtils has not been initialized.")
        // AndroidUtils.context must already be set here; if it is null, the throw above stops
        // application startup before the service is started. ContextCompat starts it as a
        // foreground service from Android 8 on; a process started in the background on Android 12
        // or later may not start one, and then goes on without the service instead of crashing.
        try {
            ContextCompat.startForegroundService(context, Intent(context, CoreSer::class.java))
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here; any other exception from the start
            // request leaves onCreate.
            e.printStackTrace()
        }

        // 网络状态监听
        newTracker()
    }

    /**
     * One NetworkStateCallback is built from a shared NetworkTracker and two NetworkAction
     * instances (0 for a network becoming available, 1 for one being lost). It is registered for
     * every network with internet capability and also kept in NetworkUtils.callbacks. Bugly crash
     * reporting starts only here, at the end of onCreate, so it does not report crashes in the
     * earlier steps.
     */
    private fun newTracker() {
        val onAvailable = NetworkAction(this, 0)
        val onLost = NetworkAction(this, 1)
        val req = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        val tracker = NetworkTracker()
        val callback = NetworkStateCallback(tracker, onAvailable, onLost)
        NetworkUtils.connectivityManager.registerNetworkCallback(req, callback)
        NetworkUtils.callbacks.add(callback)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", AppEnv.isDebug())
        CrashReport.setUserId(CommonUtils.getUniqueId())
    }

    private fun initUMeng() {
        // preInit is followed straight away by init with the same key and channel "hby". The
        // trailing null is the push secret argument.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "hby")
        /* 初始化SDK */
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            "hby",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
        // 日志开关
        UMConfigure.setLogEnabled(AppEnv.isDebug())
    }

    private fun registerCloudPush() {
        PushServiceFactory.init(this)
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.setPushIntentService(NoticeService::class.java)
        pushService.setDebug(AppEnv.isDebug())
        pushService.setLogLevel(2)
        // The same callback class is used with 1 in LoginAct when unbinding the account.
        pushService.register(this, PushCallback(0))
    }

    private fun initEmpty() {
        // BRV's first page index becomes 1, so a refresh loads index 1 rather than 0.
        PageRefreshLayout.startIndex = 1
        // 全局使用默认头尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshLayoutCreator(this))
        // One creator class serves both header and footer, so every SmartRefreshLayout without its
        // own gets both.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshLayoutCreator(this))

        // 配置空布局、错误布局、加载布局
        StateConfig.emptyLayout = R.layout.layout_empty
        // These layouts apply to every StateLayout that does not set its own.
        StateConfig.errorLayout = R.layout.layout_error
        StateConfig.loadingLayout = R.layout.layout_loading
    }

    private fun initPlayer() {
        // The config is global, so every video view plays through ExoPlayer, and logging follows
        // the debug flag.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                //是否开启DEBUG模式
                .setLogEnabled(AppEnv.isDebug())
                //播放器工厂类
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build()
        )
    }

    /**
     * A channel id that already exists is not recreated with new light or vibration settings, so
     * changes here reach only fresh installs.
     */
    private fun initChannel() {
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "hby",
            "呼必应",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "事件通知"
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(true)
        // Alternating off and on times in ms, starting with a 100 ms wait and then 200 ms on; the
        // whole pattern lasts 2800 ms.
        channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        // Create the notification channel
        notificationManager.createNotificationChannel(channel)
    }
}
