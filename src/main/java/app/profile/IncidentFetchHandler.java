package app.profile;

import app.api.IncidentViewModel;

import c5.Unit;

import m5.Action;
import n5.Lambda;

import xyz.dorvazo.hby.ui.index.me.IncidentAct;

/* Reloads the incident, whichever kind triggered it. */
public final class IncidentFetchHandler extends Lambda implements Action {
    public final int kind;
    public final IncidentAct activity;

    /**
     * The super argument 0 is the arity. The id only tells call sites apart, because every kind
     * runs the same reload.
     */
    public IncidentFetchHandler(IncidentAct act, int id) {
        super(0);
        this.kind = id;
        this.activity = act;
    }

    public final void reload() {
        int kind = this.kind;
        IncidentAct act = this.activity;
        switch (kind) {
            case 0: {
                int defaultValue = IncidentAct.DEFAULT_VALUE;
                // incidentId is read when the handler runs, not when it was created, so the
                // handler reloads whichever incident the activity holds at that moment.
                IncidentViewModel.loadIncident(act.getIncidentViewModel(), act.incidentId);
                return;
            }
            case 1: {
                int defaultValue = IncidentAct.DEFAULT_VALUE;
                IncidentViewModel.loadIncident(act.getIncidentViewModel(), act.incidentId);
                return;
            }
            case 2: {
                int defaultValue = IncidentAct.DEFAULT_VALUE;
                IncidentViewModel.loadIncident(act.getIncidentViewModel(), act.incidentId);
                return;
            }
            default: {
                int defaultValue = IncidentAct.DEFAULT_VALUE;
                IncidentViewModel.loadIncident(act.getIncidentViewModel(), act.incidentId);
                return;
            }
        }
    }

    @Override // m5.Action
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                reload();
                return unit;
            case 1:
                reload();
                return unit;
            case 2:
                reload();
                return unit;
            default:
                reload();
                return unit;
        }
    }
}
