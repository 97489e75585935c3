package app.profile;

import app.context.Continuation;
import app.continuation.SuspendLambda;
import app.functions.BiAction;
import app.lang.Unit;
import app.util2.ResultUtils;
import app.runtime.CoroutineScope;
import viewbinding.SystemNoticeBinding;
import xyz.dorvazo.hby.ui.index.me.SystemNoticeAct;

/**
 * Coroutine body that acts on the system notice refresh layout. The scope passed to create is not
 * kept, because the body never uses it.
 */
public final class SystemNoticeRefreshJob extends SuspendLambda implements BiAction {
    public final SystemNoticeAct activity;

    public SystemNoticeRefreshJob(SystemNoticeAct activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SystemNoticeRefreshJob(this.activity, continuation);
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        SystemNoticeRefreshJob systemNoticeRefreshJob = (SystemNoticeRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously inside invoke and never suspends, so invoke always returns
        // Unit.
        systemNoticeRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailed(obj);
        int i = SystemNoticeAct.defaultIndex;
        ((SystemNoticeBinding) this.activity.getBinding()).refreshLayout.C();
        return Unit.INSTANCE;
    }
}
