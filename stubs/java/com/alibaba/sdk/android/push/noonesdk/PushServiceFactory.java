// Stand-in for Aliyun push's PushServiceFactory (push SDK not served; no push server can be
// reached): init() and getCloudPushService() hand out one local CloudPushService. Registering
// gives this install a device id kept in SharedPreferences; bind / unbind record the account.
// All calls succeed locally and answer their callback at once.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Unlike the Aliyun SDK, where registering goes through its push channel to a server that issues
 * the device id, every instance of this class shares one static LocalCloudPushService.
 * getLocalService() returns it typed as the local class.
 */
public final class PushServiceFactory {
    private static final LocalCloudPushService SERVICE = new LocalCloudPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    public static LocalCloudPushService getLocalService() {
        return SERVICE;
    }

    public static final class LocalCloudPushService implements CloudPushService {
        private static final String TAG = "CloudPushService";
        private Context context;
        private Class<? extends AliyunMessageIntentService> pushIntentService;
        private boolean debug;
        private int logLevel;
        private String deviceId;
        private String account;

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass) {
            pushIntentService = serviceClass;
        }

        public Class<? extends AliyunMessageIntentService> getPushIntentService() {
            return pushIntentService;
        }

        @Override
        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (this.context == null) this.context = context.getApplicationContext();
            SharedPreferences prefs = this.context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", null);
            if (deviceId == null) {
                // A random UUID such as 36 characters with four dashes becomes a 32-character hex
                // string. It is made only when the preferences hold no id, so it survives restarts
                // of the app.
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("deviceId", deviceId).apply();
            }
            log("register: " + deviceId);
            callback.onSuccess(deviceId);
        }

        public boolean isRegistered() {
            return deviceId != null;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (!isRegistered()) {
                callback.onFailed("NOT_REGISTERED", "register() has not succeeded");
            } else if (account == null || account.isEmpty()) {
                callback.onFailed("INVALID_ACCOUNT", "account is empty");
            } else {
                this.account = account;
                log("bindAccount: " + account);
                callback.onSuccess(account);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old = account;
            account = null;
            log("unbindAccount: " + old);
            callback.onSuccess(old);
        }

        public String getAccount() {
            return account;
        }

        private void log(String message) {
            if (debug && logLevel >= 2) Log.d(TAG, message);
        }
    }
}
