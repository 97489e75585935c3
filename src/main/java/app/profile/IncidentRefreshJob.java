package app.profile;

import app.api.IncidentViewModel;
import app.context.Continuation;
import app.continuation.SuspendLambda;
import app.functions.BiAction;
import app.lang.Unit;
import app.util2.ResultUtils;
import app.runtime.CoroutineScope;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;

/**
 * Coroutine body that reloads the activity's incident through the view model. Its body is the same
 * as IncidentLoadJob.
 */
public final class IncidentRefreshJob extends SuspendLambda implements BiAction {
    public final IncidentAct activity;

    public IncidentRefreshJob(IncidentAct activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncidentRefreshJob(this.activity, continuation);
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        IncidentRefreshJob incidentRefreshJob = (IncidentRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously inside invoke and never suspends, so invoke always returns
        // Unit.
        incidentRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailed(obj);
        int i = IncidentAct.DEFAULT_VALUE;
        // incidentId is read when the body runs, so each refresh loads whatever id the activity
        // holds at that moment.
        IncidentViewModel.loadIncident(this.activity.getIncidentViewModel(), this.activity.incidentId);
        return Unit.INSTANCE;
    }
}
