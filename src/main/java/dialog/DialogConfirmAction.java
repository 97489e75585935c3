package dialog;

import android.app.Activity;
import android.view.View;

import app.toolkit.StickyBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The confirm button of a result popup. Kind 1 (IncidentResultAct) asks the incident screen to
 * reload, then closes; kind 4 (ReadPhotoAct) leaves the photo screen.
 */
public final class DialogConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final Activity activity;
    public final int kind;

    public DialogConfirmAction(View view, Activity activity, int kind) {
        super(0);
        this.view = view;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            StickyBus.send(false, "tagIncidentResult", activity);
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
