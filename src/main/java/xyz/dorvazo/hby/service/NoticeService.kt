/*
 * Turns pushes into notifications that open IncidentAct when tapped. A notification push
 * serialises its extras to JSON, and a message push uses its content text as the JSON; both then
 * go to notify. notify parses that JSON as an IncidentModel and again as a plain map to get the
 * incident ID. It shows the notification on the "hby" channel. When both parses succeed, it also
 * posts the incident as a sticky event for the popup.
 */
package xyz.dorvazo.hby.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.toolkit.GsonHolder
import app.toolkit.StickyBus
import com.alibaba.sdk.android.push.AliyunMessageIntentService
import com.aliyun.ams.emas.push.notification.CPushMessage
import com.hby.hby.R
import xyz.dorvazo.hby.ui.index.me.IncidentAct
import xyz.dorvazo.hby.vm.model.IncidentModel

/**
 * 推送接收服务: 新预警通知显示在 "hby" 渠道, 并通知首页弹出预警窗口
 */
class NoticeService : AliyunMessageIntentService() {

    override fun onNotification(context: Context, title: String?, summary: String?, extraMap: Map<String, String>?) {
        // A null extras map becomes "{}", so notify still receives valid JSON.
        val json = GsonHolder.gson.toJson(extraMap ?: emptyMap<String, String>())
        notify(context, title, summary, json)
    }

    override fun onMessage(context: Context, cPushMessage: CPushMessage) {
        notify(context, cPushMessage.title, cPushMessage.content, cPushMessage.content)
    }

    private fun notify(context: Context, title: String?, summary: String?, json: String?) {
        // The incident travels as JSON: {"incidentId": "n", ...} plus the fields the overlay shows.
        val incident = runCatching { GsonHolder.gson.fromJson(json, IncidentModel::class.java) }.getOrNull()
        val map = runCatching { GsonHolder.gson.fromJson(json, Map::class.java) }.getOrNull()
        val incidentId = (map?.get("incidentId") ?: map?.get("id"))?.toString()?.toDoubleOrNull()?.toInt()
        if (incident != null && incidentId != null) incident.id = incidentId
        val intent = Intent(context, IncidentAct::class.java)
            .putExtra("extraMap", json)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The incident ID serves as both request code and notification ID. Pushes for different
        // incidents therefore stay separate, a repeat of the same ID replaces the earlier
        // notification, and every push without an ID shares 0.
        val pending = PendingIntent.getActivity(
            context, incidentId ?: 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, "hby")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(summary)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        (context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(incidentId ?: 0, notification)
        if (incident != null && incidentId != null) {
            StickyBus.postStickyFrom(this, "tagIncidentPopup", incident)
        }
    }
}
