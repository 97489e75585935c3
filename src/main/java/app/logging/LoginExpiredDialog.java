/*
 * A coroutine body that opens PopupManager's common popup with the login-expired text, a confirm
 * label and ServiceProvider.openLogin, but only when an activity is current. ResponseConverter
 * launches it when a 401 body carries code 505.
 */
package app.logging;

import android.app.Activity;

import app.startup.ServiceProvider;

import app.toolkit.ActivityHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import upload.PopupManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the "login expired" dialog on the current activity.
 */
public final class LoginExpiredDialog extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoginExpiredDialog(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // There is no state to copy, and the scope value is dropped because invokeSuspend does not
        // use it.
        return new LoginExpiredDialog(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginExpiredDialog) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Activity currentActivity = ActivityHelper.getCurrentActivity();
        // With no current activity the dialog is skipped, and nothing retries it later.
        if (currentActivity != null) {
            PopupManager.showCommonPopup(currentActivity, "登录过期，请重新登录", null, "确定", ServiceProvider.openLogin, null, null, 484);
        }
        return Unit.INSTANCE;
    }
}
