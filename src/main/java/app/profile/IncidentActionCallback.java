package app.profile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.IncidentViewModel;
import app.push.util.MessagePushHelper;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;

/**
 * Result of the incident's boot (kind 0) or join (kind 2) request: (Boolean data, String desc).
 * TRUE reloads the incident so the buttons of the new status show; otherwise desc is shown.
 */
public final class IncidentActionCallback extends Lambda implements Function2 {
    public final IncidentAct activity;
    public final View view;
    public final int kind;

    public IncidentActionCallback(IncidentAct activity, View view, int kind) {
        super(2);
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object data, Object desc) {
        if (Intrinsics.areEqual(data, Boolean.TRUE)) {
            IncidentViewModel.launchRefresh(this.activity.getIncidentViewModel(), this.activity.incidentId);
        } else {
            MessagePushHelper.showMessageIfForeground(this.view, String.valueOf(desc));
        }
        return Unit.INSTANCE;
    }
}
