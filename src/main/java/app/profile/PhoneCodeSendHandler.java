/*
 * One class plays five roles chosen by kind. As a one-argument click listener (kinds 0 and 1) it
 * validates the phone and either requests a code or launches the change request. As a two-argument
 * callback (kinds 2 to 4) it drives the resend button through its countdown. Each step creates new
 * instances carrying the next kind, so no state lives here beyond the activity and kind.
 */
package app.profile;

import android.view.View;
import android.widget.TextView;

import com.hby.hby.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.PhoneCodeViewModel;
import app.api.PhoneChangeRequest;
import app.coroutine.CoroutineUtils;
import app.push.util.MessagePushHelper;
import viewbinding.UpdatePhoneBinding;
import views.ViewUtilsKt;
import xyz.dorvazo.hby.ui.index.me.UpdatePhoneAct;
import xyz.elvilor.androidutils.utils.IntervalUtils;

/**
 * UpdatePhoneAct clicks: kind 0 sends a code to the new phone, kind 1 submits the change (phone +
 * captcha, ApiPaths.USER_PHONE) with ResultDialogHandler as the result ("更换手机号成功"). Kind 2 is the
 * send-code result (TRUE starts the 60 s resend countdown), 3 a countdown tick and 4 its end.
 */
public final class PhoneCodeSendHandler extends Lambda implements Function1, Function2 {
    public final UpdatePhoneAct activity;
    public final int kind;

    public PhoneCodeSendHandler(UpdatePhoneAct activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        UpdatePhoneBinding binding = (UpdatePhoneBinding) this.activity.getBinding();
        String phone = ViewUtilsKt.textOf(binding.edtPhone).trim();
        // Only the trimmed length is checked, and it runs before the kind split, so both sending a
        // code and submitting require exactly 11 characters.
        if (phone.length() != 11) {
            MessagePushHelper.showMessageIfForeground(view, "请输入正确的手机号");
            return Unit.INSTANCE;
        }
        PhoneCodeViewModel viewModel = (PhoneCodeViewModel) this.activity.viewModel.getValue();
        if (this.kind == 0) {
            // A new instance with kind 2 is handed to sendCode as the callback that later receives
            // (data, desc).
            viewModel.sendCode(phone, new PhoneCodeSendHandler(this.activity, 2));
            return Unit.INSTANCE;
        }
        // Any kind but 0 reaches here, always after the phone check passed; an empty trimmed
        // captcha stops the submit.
        String captcha = ViewUtilsKt.textOf(binding.edtCaptcha).trim();
        if (captcha.length() == 0) {
            MessagePushHelper.showMessageIfForeground(view, "请输入验证码");
            return Unit.INSTANCE;
        }
        CoroutineUtils.launch(viewModel, new PhoneChangeRequest(new ResultDialogHandler(this.activity, view, 5), phone, captcha, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextView tvGetCaptcha = ((UpdatePhoneBinding) this.activity.getBinding()).tvGetCaptcha;
        switch (this.kind) {
            case 2:
                if (Intrinsics.areEqual(obj, Boolean.TRUE)) {
                    IntervalUtils.IntervalController timer = new IntervalUtils.IntervalController(0L, 1L, TimeUnit.SECONDS, 60L, 0L);
                    timer.life(this.activity);
                    timer.onTickListeners.add(new PhoneCodeSendHandler(this.activity, 3));
                    timer.onFinishListeners.add(new PhoneCodeSendHandler(this.activity, 4));
                    timer.start();
                    // The button is disabled and greyed while counting down; only the finish
                    // callback re-enables it and restores blue, so a second send is blocked until
                    // then.
                    tvGetCaptcha.setEnabled(false);
                    tvGetCaptcha.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                } else {
                    MessagePushHelper.showMessageIfForeground(this.activity, String.valueOf(obj2));
                }
                return Unit.INSTANCE;
            case 3:
                // The tick's second argument is read as a Number, and its long value is shown with
                // an s suffix, for example 42 becomes 42s.
                tvGetCaptcha.setText(((Number) obj2).longValue() + "s");
                return Unit.INSTANCE;
            // default covers kind 4 and any other value, restoring the label, enabled state and
            // blue color.
            default:
                tvGetCaptcha.setText("重新获取");
                tvGetCaptcha.setEnabled(true);
                tvGetCaptcha.setTextColor(MessagePushHelper.getResourceColor(R.color.color_0568e3));
                return Unit.INSTANCE;
        }
    }
}
