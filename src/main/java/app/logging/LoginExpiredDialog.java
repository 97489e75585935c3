package app.logging;

import android.app.Activity;

import app.startup.ServiceProvider;

import app.toolkit.ActivityHelper;

import c5.k_2;

import app.context.e_2;

import h5.h_2;

import m5.p_2;

import upload.PopupManager;

import v5.s_2;

/**
 * Shows the "login expired" dialog on the current activity.
 */
public final class LoginExpiredDialog extends h_2 implements p_2 {

    public LoginExpiredDialog(e_2 continuation) {
        super(continuation);
    }

    /**
     * value is ignored; this coroutine uses no scope.
     */
    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new LoginExpiredDialog(continuation);
    }

    /**
     * Builds a fresh instance for each call and runs its body at once.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginExpiredDialog) create((s_2) scope, (e_2) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m3.b_2.t(result);
        Object lock = ActivityHelper.LOCK;
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        // With no current activity the dialog is skipped, not queued.
        if (currentActivity != null) {
            // The message tells the user the login has expired and to log in again, with a single
            // confirm button.
            PopupManager.showCommonPopup(currentActivity, "登录过期，请重新登录", null, "确定", ServiceProvider.openLogin, null, null, 484);
        }
        return k_2.a;
    }
}
