package app.profile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.api.IncidentViewModel;
import app.api.RejectRequest;
import app.coroutine.CoroutineUtils;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.vm.model.EventModel;

/**
 * RejectReasonPopup's item callback: sends the reject with the chosen reason, kind 0 rejecting the
 * boot and kind 1 rejecting the join ({"incidentId", "reasonId"}, IncidentLambda 0). The result
 * goes to IncidentActionCallback, which reloads the incident on TRUE.
 */
public final class RejectReasonCallback extends Lambda implements Function1 {
    public final IncidentAct activity;
    public final View view;
    public final int kind;

    public RejectReasonCallback(IncidentAct activity, View view, int kind) {
        super(1);
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        EventModel reason = (EventModel) obj;
        IncidentViewModel viewModel = this.activity.getIncidentViewModel();
        IncidentActionCallback callback = new IncidentActionCallback(this.activity, this.view, this.kind);
        CoroutineUtils.launch(viewModel, new RejectRequest(callback, this.kind, this.activity.incidentId, reason.getId(), null));
        return Unit.INSTANCE;
    }
}
