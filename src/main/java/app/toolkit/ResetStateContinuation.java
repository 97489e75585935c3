package app.toolkit;

import c5.k_2;
import app.context.e_2;
import h5.h_2;
import app.util2.b_2;
import m5.a_2;
import m5.p_2;
import n5.l_2;
import v5.s_2;

public final class ResetStateContinuation extends h_2 implements p_2 {
    public final a_2 callback;
    public final l_2 state;

    public ResetStateContinuation(l_2 state, a_2 callback, e_2 continuation) {
        super(continuation);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final e_2 create(Object arg0, e_2 arg1) {
        // Builds a fresh instance for each run, keeping state and callback but binding the new
        // continuation.
        return new ResetStateContinuation(state, callback, arg1);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ResetStateContinuation continuation = (ResetStateContinuation) this.create((s_2) arg0, (e_2) arg1);
        k_2 unit = k_2.a;
        // The body runs at once, its result is ignored, and invoke always returns k_2.a.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        b_2.t(o);

        // With a network available nothing changes. Without one, state is reset and callback runs
        // on every invocation.
        if (!NetworkUtils.isNetworkAvailable()) {
            state.a = false;
            callback.invoke();
        }

        return k_2.a;
    }
}
