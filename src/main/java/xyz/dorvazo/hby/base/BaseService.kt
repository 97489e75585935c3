/*
 * Base for lifecycle-aware services that move themselves to the foreground as soon as they are
 * created. They post a notification on the "protect" channel, and tapping it restarts the UI at
 * SplashAct. Any failure while building it or calling startForeground is printed and swallowed, so
 * the service keeps running in the background. When it was started with startForegroundService, as
 * App does, the system expects startForeground soon, or it may stop the app. Create, start and
 * destroy events are logged with the subclass's simple name.
 */
package xyz.dorvazo.hby.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.lifecycle.LifecycleService
import com.hby.hby.R
import app.toolkit.AppLogger
import xyz.dorvazo.hby.ui.SplashAct
import xyz.elvilor.androidutils.AndroidUtils

abstract class BaseService : LifecycleService() {
    override fun onCreate() {
        super.onCreate()
        AppLogger.logInfo(AppLogger.INSTANCE, javaClass.simpleName + ": onCreate")
        try {
            val intent = Intent(this, SplashAct::class.java)
            // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK drops the
            // existing task so SplashAct starts fresh.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // Request code 0 with FLAG_UPDATE_CURRENT makes every subclass share one
            // PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 or later.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val channelId = "protect"
            val context = AndroidUtils.context
                ?: throw NullPointerException("AndroidUtils has not been initialized.")
            val notificationManager: NotificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId,
                "呼必应-守护",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "守护进程"
            notificationManager.createNotificationChannel(channel)
            val notification = Notification.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setContentIntent(pendingIntent)
                .build()
            // Every subclass uses id 999 on the same channel, so all of them share one ongoing
            // notification.
            startForeground(999, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.logInfo(AppLogger.INSTANCE, javaClass.simpleName + ": onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.logInfo(AppLogger.INSTANCE, javaClass.simpleName + ": onStartCommand")
        // The value comes from Service's default, which is START_STICKY, so the system may restart
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId)
    }
}
