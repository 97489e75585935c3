/*
 * Finishes the sign-in screen when run as a no-argument callback and returns Unit. Both type
 * values, 0 and 1, lead to the same finish() call on the held activity.
 */
package app.home.tenant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.app.Activity;

import xyz.dorvazo.hby.ui.index.home.SignInAct;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final int type;
    public final SignInAct activity;

    public FinishActivityAction(SignInAct signInAct, int type) {
        super(0);
        this.type = type;
        this.activity = signInAct;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        if (this.type == 0) {
            activity.finish();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
