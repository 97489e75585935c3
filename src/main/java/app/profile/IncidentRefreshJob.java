/*
 * A coroutine body that refreshes IncidentAct's incident through IncidentViewModel.launchRefresh,
 * passing the activity's current incidentId. Its body is the same as IncidentLoadJob's. create
 * makes a new instance bound to the same activity, and invoke runs it once without suspending.
 */
package app.profile;

import app.api.IncidentViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;

public final class IncidentRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IncidentAct activity;

    public IncidentRefreshJob(IncidentAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncidentRefreshJob(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for this continuation and run directly; invoke returns Unit
        // whatever the body does.
        IncidentRefreshJob incidentRefreshJob = (IncidentRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        incidentRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so no refresh is requested in that case.
        ResultKt.throwOnFailure(obj);
        IncidentViewModel.launchRefresh(this.activity.getIncidentViewModel(), this.activity.incidentId);
        return Unit.INSTANCE;
    }
}
