package app.home.tenant;

import android.view.View;

import app.api.SignInRequest;
import app.api.SignOutRequest;
import app.api.SignViewModel;
import xyz.dorvazo.hby.ui.index.home.SignInAct;
import xyz.dorvazo.hby.vm.model.SignModel;
import com.hby.hby.R;
import viewbinding.SignInBinding;
import app.push.util.MessagePushHelper;

/**
 * Type 0 and 1 are the sign-in and sign-out button clicks. Any other type renders a SignModel onto
 * SignInAct.
 */
public final class SignStatusUpdater extends n5.i_2 implements m5.l_2 {
    public final int type;
    public final SignInAct activity;

    public SignStatusUpdater(SignInAct signInAct, int i) {
        super(1);
        this.type = i;
        this.activity = signInAct;
    }

    public final void handleClick(View view) {
        SignInAct signInAct = this.activity;
        if (this.type == 0) {
            s2.a_2.i(view, "$this$setThrottleClickListener");
            int defaultTab = SignInAct.DEFAULT_TAB;
            SignViewModel signViewModel = signInAct.getSignViewModel();
            // The handler type matches this click type, so the result popup text and the request
            // stay paired.
            SignResultHandler signResultHandler = new SignResultHandler(signInAct, view, 0);
            signViewModel.getClass();
            s5.n_2.D(signViewModel, new SignInRequest(signResultHandler, null));
        } else {
            s2.a_2.i(view, "$this$setThrottleClickListener");
            int defaultTab = SignInAct.DEFAULT_TAB;
            SignViewModel signViewModel = signInAct.getSignViewModel();
            SignResultHandler signResultHandler = new SignResultHandler(signInAct, view, 1);
            signViewModel.getClass();
            s5.n_2.D(signViewModel, new SignOutRequest(signResultHandler, null));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        c5.k_2 unit = c5.k_2.a;
        int i = this.type;
        if (i == 0) {
            handleClick((View) obj);
            return unit;
        } else if (i == 1) {
            handleClick((View) obj);
            return unit;
        } else {
            // A null model hides both time rows. Its null status is not "OUT", so it leaves
            // sign-in disabled and sign-out enabled.
            SignModel signModel = (SignModel) obj;
            String workingTime = signModel != null ? signModel.getWorkingTime() : null;
            if (workingTime == null) {
                // 8 is View.GONE, so the row takes no space. 0 below is View.VISIBLE.
                SignInAct.getSignBinding(this.activity).tvWorkingTime.setVisibility(8);
            } else {
                SignInAct.getSignBinding(this.activity).tvWorkingTime.setVisibility(0);
                ((SignInBinding) this.activity.getBinding()).tvWorkingTime.setText(u5.k_2.d0(3, signModel.getWorkingTime()));
            }
            if ((signModel != null ? signModel.getDimissionTime() : null) == null) {
                SignInAct.getSignBinding(this.activity).tvDimissionTime.setVisibility(8);
            } else {
                SignInAct.getSignBinding(this.activity).tvDimissionTime.setVisibility(0);
                ((SignInBinding) this.activity.getBinding()).tvDimissionTime.setText(u5.k_2.d0(3, signModel.getDimissionTime()));
            }
            // Signed out: only signing in is possible; otherwise only signing out
            if (s2.a_2.c(signModel != null ? signModel.getStatus() : null, "OUT")) {
                // Each button gets its color set and b() called on its shape builder, then
                // setEnabled. Color and enabled state are kept in step for both buttons.
                x3.b_2 shapeDrawableBuilder = SignInAct.getSignBinding(this.activity).btnSignIn.getShapeDrawableBuilder();
                shapeDrawableBuilder.e = MessagePushHelper.getResourceColor(R.color.color_0568e3);
                shapeDrawableBuilder.o = null;
                shapeDrawableBuilder.b();
                ((SignInBinding) this.activity.getBinding()).btnSignIn.setEnabled(true);
                x3.b_2 signOutBuilder = ((SignInBinding) this.activity.getBinding()).btnSignOut.getShapeDrawableBuilder();
                signOutBuilder.e = MessagePushHelper.getResourceColor(R.color.color_dadada);
                signOutBuilder.o = null;
                signOutBuilder.b();
                ((SignInBinding) this.activity.getBinding()).btnSignOut.setEnabled(false);
                return unit;
            }
            // Every status other than "OUT", including "IN", null or unknown values, reaches this
            // branch and allows only signing out.
            x3.b_2 shapeDrawableBuilder = SignInAct.getSignBinding(this.activity).btnSignIn.getShapeDrawableBuilder();
            shapeDrawableBuilder.e = MessagePushHelper.getResourceColor(R.color.color_dadada);
            shapeDrawableBuilder.o = null;
            shapeDrawableBuilder.b();
            ((SignInBinding) this.activity.getBinding()).btnSignIn.setEnabled(false);
            x3.b_2 signOutBuilder = ((SignInBinding) this.activity.getBinding()).btnSignOut.getShapeDrawableBuilder();
            signOutBuilder.e = MessagePushHelper.getResourceColor(R.color.color_0568e3);
            signOutBuilder.o = null;
            signOutBuilder.b();
            ((SignInBinding) this.activity.getBinding()).btnSignOut.setEnabled(true);
            return unit;
        }
    }
}
