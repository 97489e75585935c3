/*
 * Handles the register screen's taps and its two request replies. One listener is made per control
 * with a kind, and onClick switches on it; submit reads five fields, stops at the first failed
 * check with a message, or else launches registration on the screen's view model. Result turns the
 * reply into a closed screen or a shown message.
 */
package app.ui.callback;

import android.view.View;

import app.api.PhoneCodeViewModel;
import app.api.RegisterRequest;
import app.coroutine.CoroutineUtils;
import app.push.util.MessagePushHelper;

import com.hby.hby.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewbinding.ActivityRegisterBinding;
import views.ViewUtilsKt;

import xyz.dorvazo.hby.ui.auth.RegisterAct;

/**
 * Click handlers of the register screen: 0 back, 1 agreement box, 2 get code, 3 and 4 the two
 * password eyes, any other kind submits the registration.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterAct act;
    public final int kind;

    public RegisterClickListener(RegisterAct act, int kind) {
        this.act = act;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The binding is fetched on each click, so every branch reads the fields' current text.
        ActivityRegisterBinding binding = RegisterAct.getRegisterBinding(act);
        MessagePushHelper.Companion companion = MessagePushHelper.Companion;
        switch (kind) {
            case 0:
                act.finish();
                return;
            case 1:
                // The agreement flag lives on the activity and is shared by all listeners; the
                // icon is redrawn to match its new value.
                act.agreed = !act.agreed;
                binding.ivAgree.setImageResource(act.agreed ? R.drawable.icon_login_checked : R.drawable.icon_login_unchecked);
                return;
            // The code request reports to Result kind 0, which keeps the screen open and only
            // shows a failure message.
            case 2:
                ((PhoneCodeViewModel) act.viewModel.getValue()).sendCode(ViewUtilsKt.textOf(binding.edtPhone), new Result(act, 0));
                return;
            case 3:
                act.togglePasswordVisibility(binding.edtPassword, binding.ivEye);
                return;
            case 4:
                act.togglePasswordVisibility(binding.edtPasswordAgain, binding.ivAgainEye);
                return;
            default: {
                String phone = ViewUtilsKt.textOf(binding.edtPhone);
                String nickname = ViewUtilsKt.textOf(binding.edtAccount);
                String captcha = ViewUtilsKt.textOf(binding.edtCaptcha);
                String password = ViewUtilsKt.textOf(binding.edtPassword);
                String passwordAgain = ViewUtilsKt.textOf(binding.edtPasswordAgain);
                String message = null;
                // Same checks and messages as the login and password screens, in form order.
                if (!act.agreed) {
                    message = "请先勾选用户协议";
                } else if (phone.length() != 11) {
                    message = "请输入正确的手机号";
                } else if (captcha.length() == 0) {
                    message = "请输入验证码";
                } else if (nickname.length() == 0) {
                    message = "请输入你的姓名";
                } else if (password.length() < 6 || password.length() > 20) {
                    message = "密码长度必须为6-20位之间";
                } else if (!Intrinsics.areEqual(password, passwordAgain)) {
                    message = "两次输入密码不一致，请重新输入";
                }
                // Only the first failing check's message is shown; with the box unticked and a
                // short phone, just the agreement prompt appears and no request is sent.
                if (message != null) {
                    MessagePushHelper.showMessageIfForeground(companion, message);
                    return;
                }
                // The registration outcome goes to Result kind 1, which closes the screen on
                // success.
                PhoneCodeViewModel viewModel = (PhoneCodeViewModel) act.viewModel.getValue();
                CoroutineUtils.launch(viewModel, new RegisterRequest(new Result(act, 1), phone, nickname, password, captcha, null));
            }
        }
    }

    /**
     * Request results (Boolean data, desc): kind 0 for the code, kind 1 for the registration,
     * which closes the screen on TRUE. Failures show desc.
     */
    public static final class Result extends Lambda implements Function2 {
        public final RegisterAct act;
        public final int kind;

        public Result(RegisterAct act, int kind) {
            super(2);
            this.act = act;
            this.kind = kind;
        }

        @Override
        public final Object invoke(Object data, Object desc) {
            // Only Boolean.TRUE counts as success; false, null or any other data is treated as a
            // failure.
            if (Boolean.TRUE.equals(data)) {
                if (kind == 1) {
                    act.finish();
                }
            } else {
                // desc goes through String.valueOf, so a null desc is shown as the text "null".
                MessagePushHelper.showMessageIfForeground(MessagePushHelper.Companion, String.valueOf(desc));
            }
            return Unit.INSTANCE;
        }
    }
}
