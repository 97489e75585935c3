package app.profile;

import java.util.concurrent.TimeUnit;

import app.actions.ClickLambda;
import app.context.Continuation;
import app.continuation.SuspendLambda;
import app.functions.BiAction;
import app.lang.Unit;
import app.list.SetupLambda;
import app.push.util.MessagePushHelper;
import app.util2.ResultUtils;
import app.runtime.CoroutineScope;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;

/**
 * Coroutine body that starts an interval controller on ReadPhotoAct, with 45 in seconds.
 */
public final class ReadPhotoTimeoutJob extends SuspendLambda implements BiAction {
    public final ReadPhotoAct activity;
    public Object scope;

    public ReadPhotoTimeoutJob(ReadPhotoAct activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadPhotoTimeoutJob received = new ReadPhotoTimeoutJob(activity, continuation);
        // The scope is kept so invokeSuspend can pass it on to the ClickLambda.
        received.scope = obj;
        return received;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        ReadPhotoTimeoutJob received = (ReadPhotoTimeoutJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously inside invoke and never suspends, so invoke always returns
        // Unit.
        received.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailed(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MessagePushHelper.startIntervalController(this.activity, TimeUnit.SECONDS, 45L, new SetupLambda(this.activity, 10), new ClickLambda(8, this.activity, coroutineScope), 16);
        return Unit.INSTANCE;
    }
}
