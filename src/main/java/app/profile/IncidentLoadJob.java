/*
 * A coroutine body that asks IncidentViewModel to refresh the incident held by IncidentAct, using
 * the activity's view model and incidentId. create makes a fresh instance for each continuation,
 * and invoke runs the body once, right away.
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

public final class IncidentLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IncidentAct activity;

    public IncidentLoadJob(IncidentAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncidentLoadJob(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body is run at once with Unit as its input; since it never suspends, the result is
        // always Unit.
        IncidentLoadJob incidentLoadJob = (IncidentLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        incidentLoadJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any refresh starts.
        ResultKt.throwOnFailure(obj);
        // incidentId is read when the body runs, not when the job was built.
        IncidentViewModel.launchRefresh(this.activity.getIncidentViewModel(), this.activity.incidentId);
        return Unit.INSTANCE;
    }
}
