/*
 * Asks the activity's refresh layout to start a refresh as a suspend lambda. It never suspends, so
 * one call to invoke runs it to the end.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import viewbinding.UnitUserListBinding;

import xyz.dorvazo.hby.ui.index.me.UnitUserListAct;

public final class UnitUserListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UnitUserListAct activity;

    public UnitUserListLoadCoroutine(UnitUserListAct activity, Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the new continuation, carrying the same
        // activity.
        return new UnitUserListLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitUserListLoadCoroutine coroutine = (UnitUserListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed result, before the view is touched.
        ResultKt.throwOnFailure(obj);
        ((UnitUserListBinding) this.activity.getBinding()).refreshLayout.refresh();
        return Unit.INSTANCE;
    }
}
