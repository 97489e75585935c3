package app.ui.callback;

import com.hby.hby.R;

import app.util.AppHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewbinding.ActivityLoginBinding;

import xyz.dorvazo.hby.ui.auth.LoginAct;

// Mode 0 stores the terms agreement and checks the box; any other mode closes the login screen.
public final class TermsAgreeAction extends Lambda implements Function0 {
    public final int mode;
    public final LoginAct act;

    /**
     * Arity 0 is passed to Lambda to match Function0.
     */
    public TermsAgreeAction(LoginAct act, int mode) {
        super(0);
        this.mode = mode;
        this.act = act;
    }

    public final void agreeTerms() {
        int mode = this.mode;
        LoginAct loginAct = this.act;
        switch (mode) {
            case 0:
                // First clears the first-open flag and stores the agreement. Then it mirrors the
                // agreement in agreementChecked and in the checked icon on screen.
                AppHelper.putAllToMmkv(new Pair("cacheFirstOpen", Boolean.FALSE));
                AppHelper.putAllToMmkv(new Pair("cacheTermsAgree", Boolean.TRUE));
                loginAct.agreementChecked = true;
                ((ActivityLoginBinding) loginAct.getBinding()).ivAgree.setImageResource(R.drawable.icon_login_checked);
                return;
            default:
                loginAct.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call agreeTerms, and agreeTerms does the real dispatch on mode.
        switch (this.mode) {
            case 0:
                agreeTerms();
                return unit;
            default:
                agreeTerms();
                return unit;
        }
    }
}
