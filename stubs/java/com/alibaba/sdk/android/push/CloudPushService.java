// Stand-in for Aliyun push's CloudPushService (push SDK not served; a sign-in-like cloud
// service): the members the app calls. PushServiceFactory hands out the local implementation.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass);

    void setDebug(boolean debug);

    void setLogLevel(int level);

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    String getDeviceId();
}
