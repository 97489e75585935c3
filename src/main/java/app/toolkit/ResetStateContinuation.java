/*
 * Runs a coroutine body that, when NetworkUtils reports no network, clears a shared boolean flag
 * and then runs a callback. The flag and callback are passed on by reference, so each copy made by
 * create writes to the same BooleanRef that the caller sees.
 */
package app.toolkit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final Ref.BooleanRef state;

    public ResetStateContinuation(Ref.BooleanRef state, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object arg0, Continuation arg1) {
        // The coroutine machinery calls create to start a fresh instance for each new
        // continuation; the scope argument is not kept.
        return new ResetStateContinuation(state, callback, arg1);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ResetStateContinuation continuation = (ResetStateContinuation) this.create((CoroutineScope) arg0, (Continuation) arg1);
        Unit unit = Unit.INSTANCE;
        // The body runs at once, its result is ignored, and invoke always returns Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // A failed resume result is rethrown here, before the network check.
        ResultKt.throwOnFailure(o);

        if (!NetworkUtils.isNetworkAvailable()) {
            state.element = false;
            callback.invoke();
        }

        return Unit.INSTANCE;
    }
}
