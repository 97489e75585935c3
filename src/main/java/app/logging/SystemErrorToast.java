package app.logging;

import app.push.util.MessagePushHelper;

import c5.k_2;

import app.context.e_2;

import h5.h_2;

import m5.p_2;

import v5.s_2;

public final class SystemErrorToast extends h_2 implements p_2 {
    public Object scope;

    public SystemErrorToast(e_2 continuation) {
        super(continuation);
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        SystemErrorToast systemErrorToast = new SystemErrorToast(continuation);
        // Kept so invokeSuspend can hand it to showDebugMessage.
        systemErrorToast.scope = value;
        return systemErrorToast;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call, so each run has its own scope.
        return ((SystemErrorToast) create((s_2) scope, (e_2) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m3.b_2.t(result);
        // Fixed message: a system error occurred, try again later.
        MessagePushHelper.showDebugMessage((s_2) this.scope, "系统发生异常，请稍后再试");
        return k_2.a;
    }
}
