/*
 * Dismisses the overlay window before anything else, then reads the stored target as an
 * IncidentModel and starts IncidentAct with that model's id under the extra key incidentId.
 */
package app.camera;

import android.view.View;

import com.hjq.window.EasyWindow;

import app.toolkit.ActivityHelper;
import kotlin.Pair;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.vm.model.IncidentModel;

/**
 * Window click of the incident overlay (kind 29): closes the overlay and opens the incident.
 */
public final class ModelAction implements EasyWindow.OnClickListener<View> {
    public final Object target;
    public final int kind;

    public ModelAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(EasyWindow<?> window, View view) {
        window.cancel();
        // The cast requires target to be an IncidentModel; any other object throws
        // ClassCastException here, after the window is already cancelled.
        IncidentModel model = (IncidentModel) target;
        ActivityHelper.startActivityWithExtras(IncidentAct.class, new Pair[]{new Pair("incidentId", model.getId())}, 6);
    }
}
