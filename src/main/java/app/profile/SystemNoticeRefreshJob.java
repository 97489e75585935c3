/*
 * A coroutine body that asks the system-notice screen's PageRefreshLayout to refresh. create binds
 * a new instance to the same SystemNoticeAct, and invoke runs the body once, right away. What the
 * refresh then loads depends on the callbacks registered on that layout.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import viewbinding.SystemNoticeBinding;
import xyz.dorvazo.hby.ui.index.me.SystemNoticeAct;

public final class SystemNoticeRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SystemNoticeAct activity;

    public SystemNoticeRefreshJob(SystemNoticeAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each continuation gets its own instance, bound to the same activity.
        return new SystemNoticeRefreshJob(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once and returns Unit, since it never suspends.
        SystemNoticeRefreshJob systemNoticeRefreshJob = (SystemNoticeRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        systemNoticeRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here and no refresh is
        // requested.
        ResultKt.throwOnFailure(obj);
        ((SystemNoticeBinding) this.activity.getBinding()).refreshLayout.refresh();
        return Unit.INSTANCE;
    }
}
