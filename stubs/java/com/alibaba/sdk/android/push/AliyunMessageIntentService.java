// Stand-in for Aliyun push's AliyunMessageIntentService (push SDK not served; no push server can
// be reached): the base of the app's push intent service with the SDK's callbacks. No cloud
// sends anything here, so deliverNotification / deliverMessage hand a push, as the SDK would,
// to the service class registered with CloudPushService.setPushIntentService (after register).
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.aliyun.ams.emas.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    // The SDK's callbacks; here they do nothing unless the app's service overrides them.
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    /** Opened / removed notifications arrive as intents, as the SDK's notification code sends them. */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(this, intent.getStringExtra("title"), intent.getStringExtra("summary"), intent.getStringExtra("extraMap"));
        } else if (ACTION_NOTIFICATION_REMOVED.equals(intent.getAction())) {
            onNotificationRemoved(this, intent.getStringExtra("messageId"));
        }
    }

    /** Hands a notification push to the registered service; false when none is registered. */
    public static boolean deliverNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        AliyunMessageIntentService service = registeredService(context);
        if (service == null) return false;
        service.onNotification(context, title, summary, extraMap);
        return true;
    }

    /** Hands a pass-through message push to the registered service; false when none is registered. */
    public static boolean deliverMessage(Context context, String title, String content) {
        AliyunMessageIntentService service = registeredService(context);
        if (service == null) return false;
        CPushMessage message = new CPushMessage();
        message.setAppId(context.getPackageName());
        message.setMessageId(String.valueOf(System.currentTimeMillis()));
        message.setTitle(title);
        message.setContent(content);
        service.onMessage(context, message);
        return true;
    }

    private static AliyunMessageIntentService registeredService(Context context) {
        PushServiceFactory.LocalCloudPushService push = PushServiceFactory.getLocalService();
        Class<? extends AliyunMessageIntentService> serviceClass = push.getPushIntentService();
        if (serviceClass == null || !push.isRegistered()) return null;
        AliyunMessageIntentService service;
        try {
            service = serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
        }
        service.attachBaseContext(context.getApplicationContext());
        return service;
    }
}
