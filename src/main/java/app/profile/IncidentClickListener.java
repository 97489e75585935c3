/*
 * Handles the two taps on the incident screen, with the action chosen by mode. Mode 0 finishes
 * IncidentAct. Any other mode opens IncidentResultAct with the activity's incidentId as the one
 * extra. The extra is stored by a type ladder that picks the matching putExtra overload.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.toolkit.ActivityHelper;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.ui.index.me.IncidentResultAct;

public final class IncidentClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen; any other value opens the result screen.
     */
    public final int mode;
    public final IncidentAct activity;

    public IncidentClickListener(IncidentAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IncidentAct act = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(act, "this$0");
                Pair[] bindings = new Pair[1];
                // incidentId is a boxed Integer; if it is null, none of the instanceof tests below
                // match, and null is not Serializable, so the tap throws IllegalArgumentException
                // with "Unsupported value type: null".
                Integer incidentId = act.incidentId;
                bindings[0] = new Pair("incidentId", incidentId);
                // With no current activity the tap does nothing, because the Intent needs a
                // context to start from.
                Activity current = ActivityHelper.getCurrentActivity();
                if (current != null) {
                    Intent intent = new Intent(current, IncidentResultAct.class);
                    intent.setClass(current, IncidentResultAct.class);
                    Pair binding = bindings[0];
                    String key = (String) binding.getFirst();
                    Object value = binding.getSecond();
                    // The first matching type wins; Bundle is tested before Parcelable because a
                    // Bundle is also Parcelable and should use the Bundle overload.
                    if (value instanceof Integer) {
                        intent.putExtra(key, ((Number) value).intValue());
                    } else if (value instanceof Float) {
                        intent.putExtra(key, ((Number) value).floatValue());
                    } else if (value instanceof Double) {
                        intent.putExtra(key, ((Number) value).doubleValue());
                    } else if (value instanceof Long) {
                        intent.putExtra(key, ((Number) value).longValue());
                    } else if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Bundle) {
                        intent.putExtra(key, (Bundle) value);
                    } else if (value instanceof Parcelable) {
                        intent.putExtra(key, (Parcelable) value);
                    } else {
                        if (!(value instanceof Serializable)) {
                            throw new IllegalArgumentException("Unsupported value type: " + (value != null ? value.getClass().getName() : null));
                        }
                        intent.putExtra(key, (Serializable) value);
                    }
                    current.startActivity(intent);
                }
                break;
        }
    }
}
