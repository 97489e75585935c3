/*
 * A coroutine body that shows a given message through MessagePushHelper.showMessageIfForeground.
 * NetErrorHandler builds it with a null continuation and hands it to AppScopes.launchDelayed.
 */
package app.logging;

import app.push.util.MessagePushHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope value passed to create, which invokeSuspend later hands to
     * showMessageIfForeground.
     */
    public Object scope;

    public final String message;

    public ErrorToastCoroutine(String message, Continuation continuation) {
        super(2, continuation);
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance carrying the same message, so the template instance
        // itself never runs.
        ErrorToastCoroutine errorToastCoroutine = new ErrorToastCoroutine(this.message, continuation);
        errorToastCoroutine.scope = value;
        return errorToastCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorToastCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any message is shown.
        ResultKt.throwOnFailure(result);
        MessagePushHelper.showMessageIfForeground((CoroutineScope) this.scope, this.message);
        return Unit.INSTANCE;
    }
}
