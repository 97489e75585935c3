// Stand-in for Aliyun push's CommonCallback (push SDK not served): the result of a
// CloudPushService call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
