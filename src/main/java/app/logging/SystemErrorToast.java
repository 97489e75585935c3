/*
 * A coroutine body that shows a fixed system-error text through showMessageIfForeground.
 * ResponseConverter launches it with no delay for any status other than 200 and 401.
 */
package app.logging;

import app.push.util.MessagePushHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SystemErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on the template instance; only the copies made by create carry a scope.
     */
    public Object scope;

    public SystemErrorToast(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SystemErrorToast systemErrorToast = new SystemErrorToast(continuation);
        // Kept so invokeSuspend can hand it to showMessageIfForeground.
        systemErrorToast.scope = value;
        return systemErrorToast;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SystemErrorToast) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, and no message is shown.
        ResultKt.throwOnFailure(result);
        MessagePushHelper.showMessageIfForeground((CoroutineScope) this.scope, "系统发生异常，请稍后再试");
        return Unit.INSTANCE;
    }
}
