/*
 * Receives the result of a push-service account bind started from the login screen: a failure is
 * only logged, while success logs, opens IndexAct and finishes the LoginAct held by this callback.
 */
package app.ui.callback;

import com.alibaba.sdk.android.push.CommonCallback;

import app.toolkit.ActivityHelper;
import app.toolkit.AppLogger;

import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.IndexAct;

public final class BindAccountCallback implements CommonCallback {
    public final LoginAct activity;

    public BindAccountCallback(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        // Both error arguments are dropped, so only a fixed message reaches the log.
        AppLogger.logInfo(AppLogger.INSTANCE, "bindAccount: onFailed");
    }

    @Override
    public final void onSuccess(String response) {
        AppLogger.logInfo(AppLogger.INSTANCE, "bindAccount: onSuccess");
        ActivityHelper.startActivityWithExtras(IndexAct.class, null, 14);
        this.activity.finish();
    }
}
