package app.ui.callback;

import com.hby.hby.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.elvilor.androidutils.utils.IntervalUtils;

import app.push.util.MessagePushHelper;

import viewbinding.ActivityLoginBinding;

import xyz.dorvazo.hby.ui.auth.LoginAct;

// Modes 0 and 1 are the tick and finish callbacks of the verification code countdown; other modes start it once a code was sent.
public final class CountdownAction extends Lambda implements Function2 {
    public final int mode;
    public final LoginAct act;

    /**
     * Arity 2 is passed to Lambda to match Function2.
     */
    public CountdownAction(LoginAct act, int mode) {
        super(2);
        this.mode = mode;
        this.act = act;
    }

    /**
     * Mode 0 shows secondsLeft with an "s" suffix. For example, 42 becomes "42s". Every other mode
     * resets the label text, re-enables the view and restores color_0568e3.
     */
    public final void onCountdownTick(IntervalUtils.IntervalController countDownTimer, long secondsLeft) {
        int mode = this.mode;
        LoginAct loginAct = this.act;
        switch (mode) {
            case 0:
                LoginAct.bindingOf(loginAct).tvGetCaptcha.setText(secondsLeft + "s");
                return;
            default:
                LoginAct.bindingOf(loginAct).tvGetCaptcha.setText("重新获取");
                ((ActivityLoginBinding) loginAct.getBinding()).tvGetCaptcha.setEnabled(true);
                ((ActivityLoginBinding) loginAct.getBinding()).tvGetCaptcha.setTextColor(MessagePushHelper.getResourceColor(R.color.color_0568e3));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onCountdownTick((IntervalUtils.IntervalController) obj, ((Number) obj2).longValue());
                return unit;
            case 1:
                onCountdownTick((IntervalUtils.IntervalController) obj, ((Number) obj2).longValue());
                return unit;
            default:
                // Modes other than 0 and 1 expect a Boolean; any other type throws
                // ClassCastException. Null and FALSE skip the block, so the countdown starts only
                // on TRUE.
                Boolean bool = (Boolean) obj;
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    LoginAct loginAct = this.act;
                    IntervalUtils.IntervalController countDownTimer = new IntervalUtils.IntervalController(0L, 1L, TimeUnit.SECONDS, 60L, 0L);
                    countDownTimer.life(loginAct);
                    // The mode 0 instance is added to the tick list and the mode 1 instance to the finish list. Both are
                    // bound to the same activity.
                    countDownTimer.onTickListeners.add(new CountdownAction(loginAct, 0));
                    countDownTimer.onFinishListeners.add(new CountdownAction(loginAct, 1));
                    countDownTimer.start();
                    ((ActivityLoginBinding) loginAct.getBinding()).tvGetCaptcha.setEnabled(false);
                    ((ActivityLoginBinding) loginAct.getBinding()).tvGetCaptcha.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                }
                return unit;
        }
    }
}
