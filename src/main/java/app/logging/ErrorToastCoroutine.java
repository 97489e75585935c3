package app.logging;

import app.push.util.MessagePushHelper;

import c5.k_2;

import app.context.e_2;

import h5.h_2;

import m5.p_2;

import v5.s_2;

public final class ErrorToastCoroutine extends h_2 implements p_2 {
    public Object scope;

    public final String message;

    /**
     * The message is carried into every copy that create makes.
     */
    public ErrorToastCoroutine(String message, e_2 continuation) {
        super(continuation);
        this.message = message;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        // Copies the message and stores the scope, so each launch shows the same text under its
        // own scope.
        ErrorToastCoroutine errorToastCoroutine = new ErrorToastCoroutine(this.message, continuation);
        errorToastCoroutine.scope = value;
        return errorToastCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorToastCoroutine) create((s_2) scope, (e_2) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m3.b_2.t(result);
        // The message is passed through unchanged; an empty string shows an empty message.
        MessagePushHelper.showDebugMessage((s_2) this.scope, this.message);
        return k_2.a;
    }
}
