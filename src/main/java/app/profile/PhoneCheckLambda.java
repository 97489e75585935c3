/*
 * Callbacks for CheckPhoneAct, invoked as a Function2 whose two arguments mean different things
 * for each kind. After a code request, kind 2 or 5 receives the success flag. On TRUE it starts an
 * IntervalController for the activity, registers fresh instances of this class as its tick and
 * finish listeners, and disables and greys tvGetCaptcha. Tick instances write the count into that
 * button. Finish instances restore its text, re-enable it and turn it blue. The remaining kind,
 * created with 6 by the click listener for captcha verification, opens UpdatePhoneAct and finishes
 * the activity.
 */
package app.profile;

import android.widget.TextView;

import com.hby.hby.R;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.push.util.MessagePushHelper;
import kotlin.jvm.internal.Lambda;
import app.toolkit.ActivityHelper;
import xyz.elvilor.androidutils.utils.IntervalUtils;
import viewbinding.CheckPhoneBinding;
import xyz.dorvazo.hby.ui.index.me.CheckPhoneAct;
import xyz.dorvazo.hby.ui.index.me.UpdatePhoneAct;

// Kinds 0 and 3 show the resend countdown, 1 and 4 end it, 2 and 5 handle a sent code, the rest a verified code.
public final class PhoneCheckLambda extends Lambda implements Function2 {
    public final int kind;
    public final CheckPhoneAct activity;

    public PhoneCheckLambda(CheckPhoneAct activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * message is never read; a null or FALSE success does nothing, since areEqual compares null
     * safely.
     */
    public final void onCaptchaResult(String message, Boolean success) {
        CheckPhoneAct activity;
        switch (this.kind) {
            case 2:
                CheckPhoneAct activity2 = this.activity;
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    IntervalUtils.IntervalController timer = new IntervalUtils.IntervalController(0L, 1L, TimeUnit.SECONDS, 60L, 0L);
                    timer.life(activity2);
                    // The listener kinds pair with the caller: kind 2 registers 0 and 1, kind 5
                    // registers 3 and 4, and both pairs do the same UI work.
                    PhoneCheckLambda tick = new PhoneCheckLambda(activity2, 0);
                    timer.onTickListeners.add(tick);
                    PhoneCheckLambda finish = new PhoneCheckLambda(activity2, 1);
                    timer.onFinishListeners.add(finish);
                    timer.start();
                    ((CheckPhoneBinding) activity2.getBinding()).tvGetCaptcha.setEnabled(false);
                    TextView textView = ((CheckPhoneBinding) activity2.getBinding()).tvGetCaptcha;
                    textView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                }
                return;
            case 5:
                activity = this.activity;
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    // Same arguments and steps as case 2; only the listener kinds differ.
                    IntervalUtils.IntervalController timer2 = new IntervalUtils.IntervalController(0L, 1L, TimeUnit.SECONDS, 60L, 0L);
                    timer2.life(activity);
                    PhoneCheckLambda tick2 = new PhoneCheckLambda(activity, 3);
                    timer2.onTickListeners.add(tick2);
                    PhoneCheckLambda finish2 = new PhoneCheckLambda(activity, 4);
                    timer2.onFinishListeners.add(finish2);
                    timer2.start();
                    ((CheckPhoneBinding) activity.getBinding()).tvGetCaptcha.setEnabled(false);
                    TextView textView2 = ((CheckPhoneBinding) activity.getBinding()).tvGetCaptcha;
                    textView2.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                }
                return;
            default:
                activity = this.activity;
                if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                    // Reached by kind 6 and by any kind not listed; no extras are passed.
                    ActivityHelper.startActivityWithExtras(UpdatePhoneAct.class, null, 14);
                    activity.finish();
                }
                return;
        }
    }

    /**
     * timer is not read; count is shown as its decimal value followed by 's', so 42 gives "42s".
     */
    public final void onCountdownTick(IntervalUtils.IntervalController timer, long count) {
        switch (this.kind) {
            case 0:
                CheckPhoneAct activity = this.activity;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(count);
                sb2.append('s');
                // bindingOf and getBinding are both used to reach the same tvGetCaptcha.
                CheckPhoneAct.bindingOf(activity).tvGetCaptcha.setText(sb2.toString());
                return;
            case 1:
                CheckPhoneAct activity2 = this.activity;
                CheckPhoneAct.bindingOf(activity2).tvGetCaptcha.setText("重新获取");
                ((CheckPhoneBinding) activity2.getBinding()).tvGetCaptcha.setEnabled(true);
                TextView textView2 = ((CheckPhoneBinding) activity2.getBinding()).tvGetCaptcha;
                textView2.setTextColor(MessagePushHelper.getResourceColor(R.color.color_0568e3));
                return;
            case 3:
                CheckPhoneAct activity3 = this.activity;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(count);
                sb3.append('s');
                CheckPhoneAct.bindingOf(activity3).tvGetCaptcha.setText(sb3.toString());
                return;
            // Covers kind 4 and any unlisted kind, doing the same as case 1.
            default:
                CheckPhoneAct activity4 = this.activity;
                CheckPhoneAct.bindingOf(activity4).tvGetCaptcha.setText("重新获取");
                ((CheckPhoneBinding) activity4.getBinding()).tvGetCaptcha.setEnabled(true);
                TextView textView4 = ((CheckPhoneBinding) activity4.getBinding()).tvGetCaptcha;
                textView4.setTextColor(MessagePushHelper.getResourceColor(R.color.color_0568e3));
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0, 1, 3 and 4 expect (IntervalController, Number) and the others expect (Boolean,
        // String); mismatched types throw ClassCastException. p2 is read through Number.longValue,
        // so both Int and Long counts work.
        switch (this.kind) {
            case 0:
                onCountdownTick((IntervalUtils.IntervalController) p1, ((Number) p2).longValue());
                return Unit.INSTANCE;
            case 1:
                onCountdownTick((IntervalUtils.IntervalController) p1, ((Number) p2).longValue());
                return Unit.INSTANCE;
            case 2: {
                Boolean success = (Boolean) p1;
                onCaptchaResult((String) p2, success);
                return Unit.INSTANCE;
            }
            case 3:
                onCountdownTick((IntervalUtils.IntervalController) p1, ((Number) p2).longValue());
                return Unit.INSTANCE;
            case 4:
                onCountdownTick((IntervalUtils.IntervalController) p1, ((Number) p2).longValue());
                return Unit.INSTANCE;
            case 5: {
                Boolean success = (Boolean) p1;
                onCaptchaResult((String) p2, success);
                return Unit.INSTANCE;
            }
            default: {
                Boolean success = (Boolean) p1;
                onCaptchaResult((String) p2, success);
                return Unit.INSTANCE;
            }
        }
    }
}
