/*
 * Runs one incident reload for an incident screen. As a no-argument Kotlin function, invoke calls
 * reload and then returns Unit. reload asks the activity's incident view model to refresh the
 * incident identified by the activity's incidentId. Every kind takes this same path, so two
 * instances with different kinds behave alike.
 */
package app.profile;

import app.api.IncidentViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import xyz.dorvazo.hby.ui.index.me.IncidentAct;

/* Reloads the incident, whichever kind triggered it. */
public final class IncidentFetchHandler extends Lambda implements Function0 {
    /**
     * Set once by the constructor. Both switches read it, but no branch does anything different
     * from the others.
     */
    public final int kind;
    public final IncidentAct activity;

    /**
     * The super argument 0 is the arity. The kind only tells call sites apart, because every kind
     * runs the same reload.
     */
    public IncidentFetchHandler(IncidentAct activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reads the view model and incidentId from the activity when the call happens, not at
     * construction, so the reload uses whatever id the activity holds at that moment.
     */
    public final void reload() {
        int kind = this.kind;
        IncidentAct act = this.activity;
        switch (kind) {
            case 0: {
                IncidentViewModel.launchRefresh(act.getIncidentViewModel(), act.incidentId);
                return;
            }
            case 1: {
                IncidentViewModel.launchRefresh(act.getIncidentViewModel(), act.incidentId);
                return;
            }
            case 2: {
                IncidentViewModel.launchRefresh(act.getIncidentViewModel(), act.incidentId);
                return;
            }
            default: {
                IncidentViewModel.launchRefresh(act.getIncidentViewModel(), act.incidentId);
                return;
            }
        }
    }

    /**
     * Returns Unit once reload has returned, whatever the kind.
     */
    @Override // kotlin.jvm.functions.Function0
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
