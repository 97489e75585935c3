package app.profile;

import app.context.Continuation;
import app.util2.ResultUtils;

import c5.Unit;

import h5.SuspendLambda;
import m5.BiAction;
import v5.CoroutineScope;
import viewbinding.UnitUserListBinding;

import xyz.dorvazo.hby.ui.index.me.UnitUserListAct;

public final class UnitUserListLoadCoroutine extends SuspendLambda implements BiAction {
    public final UnitUserListAct activity;

    public UnitUserListLoadCoroutine(UnitUserListAct act, Continuation continuation) {
        super(continuation);
        this.activity = act;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnitUserListLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance and runs its body directly with Unit as the result.
        UnitUserListLoadCoroutine coroutine = (UnitUserListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result is checked before the refresh layout is touched.
        ResultUtils.checkResult(obj);
        int defaultIndex = UnitUserListAct.defaultIndex;
        ((UnitUserListBinding) this.activity.getBinding()).refreshLayout.C();
        return Unit.INSTANCE;
    }
}
