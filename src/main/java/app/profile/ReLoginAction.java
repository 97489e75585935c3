package app.profile;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.toolkit.ActivityHelper;
import xyz.dorvazo.hby.ui.auth.LoginAct;

/**
 * Confirm action of the "changed" popups (kind 2: phone changed, PasswordUpdateResultHandler:
 * password changed): the user signs in again, so LoginAct is opened and this screen closed.
 */
public final class ReLoginAction extends Lambda implements Function0 {
    public final Activity activity;
    public final int kind;

    public ReLoginAction(Activity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ActivityHelper.startActivityWithExtras(LoginAct.class, null, 14);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
