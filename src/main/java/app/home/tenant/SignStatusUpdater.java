/*
 * Drives the sign-in screen in three roles chosen by type. Types 0 and 1 are throttled click
 * handlers that launch a sign-in or sign-out request on the screen's SignViewModel, each passing a
 * SignResultHandler of the same type to receive the result. Any other type renders a SignModel
 * onto the screen. Rendering shows or hides the two time rows and sets the two buttons so that
 * exactly one is enabled and shown in the active color. The click paths and the render path share
 * only the held SignInAct and its binding.
 */
package app.home.tenant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.CoroutineUtils;

import android.view.View;

import app.api.SignInRequest;
import app.api.SignOutRequest;
import app.api.SignViewModel;
import xyz.dorvazo.hby.ui.index.home.SignInAct;
import xyz.dorvazo.hby.vm.model.SignModel;
import com.hby.hby.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import kotlin.text.StringsKt;
import viewbinding.SignInBinding;
import app.push.util.MessagePushHelper;

public final class SignStatusUpdater extends Lambda implements Function1 {
    public final int type;
    public final SignInAct activity;

    public SignStatusUpdater(SignInAct signInAct, int type) {
        super(1);
        this.type = type;
        this.activity = signInAct;
    }

    /**
     * Builds the request with the result handler captured inside it and hands it to
     * CoroutineUtils.launch together with the view model. The outcome therefore arrives later
     * through SignResultHandler rather than as a return value.
     */
    public final void handleClick(View view) {
        SignInAct signInAct = this.activity;
        if (this.type == 0) {
            // Throws if the clicked view is null, before any request is built.
            Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
            SignViewModel signViewModel = signInAct.getSignInViewModel();
            // The same view is passed on so that failure messages can be shown over it.
            SignResultHandler signResultHandler = new SignResultHandler(signInAct, view, 0);
            CoroutineUtils.launch(signViewModel, new SignInRequest(signResultHandler, null));
        } else {
            Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
            SignViewModel signViewModel = signInAct.getSignInViewModel();
            SignResultHandler signResultHandler = new SignResultHandler(signInAct, view, 1);
            CoroutineUtils.launch(signViewModel, new SignOutRequest(signResultHandler, null));
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        // Types 0 and 1 share handleClick, which branches on type again to pick sign-in or
        // sign-out.
        if (type == 0) {
            handleClick((View) value);
            return unit;
        } else if (type == 1) {
            handleClick((View) value);
            return unit;
        } else {
            // The value must be a SignModel or null here; a null model hides both time rows and
            // falls to the second button state below.
            SignModel signModel = (SignModel) value;
            String workingTime = signModel != null ? signModel.getWorkingTime() : null;
            if (workingTime == null) {
                // Hidden with GONE, so the row takes no space.
                SignInAct.bindingOf(this.activity).tvSignInTime.setVisibility(View.GONE);
            } else {
                // The row is made visible before its text is set. dropLast removes the last three
                // characters, so an 8-character value shows as 5 characters, and a value of 3
                // characters or fewer shows as an empty string.
                SignInAct.bindingOf(this.activity).tvSignInTime.setVisibility(View.VISIBLE);
                ((SignInBinding) this.activity.getBinding()).tvSignInTime.setText(StringsKt.dropLast(signModel.getWorkingTime(), 3));
            }
            if ((signModel != null ? signModel.getDimissionTime() : null) == null) {
                SignInAct.bindingOf(this.activity).tvSignOutTime.setVisibility(View.GONE);
            } else {
                SignInAct.bindingOf(this.activity).tvSignOutTime.setVisibility(View.VISIBLE);
                ((SignInBinding) this.activity.getBinding()).tvSignOutTime.setText(StringsKt.dropLast(signModel.getDimissionTime(), 3));
            }
            // Signed out: only signing in is possible; otherwise only signing out
            if (Intrinsics.areEqual(signModel != null ? signModel.getStatus() : null, "OUT")) {
                // Each button gets its color set and intoBackground() called on its shape builder, then
                // setEnabled. Color and enabled state are kept in step for both buttons.
                ShapeDrawableBuilder shapeDrawableBuilder = SignInAct.bindingOf(this.activity).tvSignIn.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.color_0568e3));
                shapeDrawableBuilder.clearSolidGradientColors();
                shapeDrawableBuilder.intoBackground();
                ((SignInBinding) this.activity.getBinding()).tvSignIn.setEnabled(true);
                ShapeDrawableBuilder signOutBuilder = ((SignInBinding) this.activity.getBinding()).tvSignOut.getShapeDrawableBuilder();
                signOutBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.color_dadada));
                signOutBuilder.clearSolidGradientColors();
                signOutBuilder.intoBackground();
                ((SignInBinding) this.activity.getBinding()).tvSignOut.setEnabled(false);
                return unit;
            }
            // Reached for any status other than "OUT", including a null model or a null status:
            // signing in is disabled and greyed, and signing out is enabled in the active color.
            ShapeDrawableBuilder shapeDrawableBuilder = SignInAct.bindingOf(this.activity).tvSignIn.getShapeDrawableBuilder();
            shapeDrawableBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.color_dadada));
            shapeDrawableBuilder.clearSolidGradientColors();
            shapeDrawableBuilder.intoBackground();
            ((SignInBinding) this.activity.getBinding()).tvSignIn.setEnabled(false);
            ShapeDrawableBuilder signOutBuilder = ((SignInBinding) this.activity.getBinding()).tvSignOut.getShapeDrawableBuilder();
            signOutBuilder.setSolidColor(MessagePushHelper.getResourceColor(R.color.color_0568e3));
            signOutBuilder.clearSolidGradientColors();
            signOutBuilder.intoBackground();
            ((SignInBinding) this.activity.getBinding()).tvSignOut.setEnabled(true);
            return unit;
        }
    }
}
