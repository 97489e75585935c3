/*
 * Handles every click on the login screen through one listener class whose action number picks the
 * handler, so each control gets its own instance. The handlers change state kept on the LoginAct.
 * Actions 0 and 1 flip passwordLogin and agreementChecked and update the views, and the submit
 * action reads both flags to gate and choose a login path. Input that passes the checks goes to
 * the activity's PhoneCodeViewModel, either to send an SMS code or to start a login coroutine. A
 * failed check shows a foreground message and returns.
 */
package app.ui.callback;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import kotlin.Lazy;

import app.api.LoginAction;
import app.api.LoginCoroutine;
import app.api.PhoneCodeViewModel;
import app.push.util.MessagePushHelper;

import kotlin.jvm.internal.Intrinsics;
import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;

import app.coroutine.CoroutineUtils;
import kotlin.text.StringsKt;
import views.ViewUtilsKt;
import viewbinding.ActivityLoginBinding;

import xyz.dorvazo.hby.ui.auth.LoginAct;

/**
 * One instance is attached per control, and all instances share the same activity, so they read
 * and write the same flags.
 */
public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 switches login mode, 1 toggles the agreement, 2 requests an SMS code,
     * 3 shows or hides the secret field, and any other value submits the login.
     */
    public final int action;
    public final LoginAct activity;

    public LoginClickListener(LoginAct activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Each action value selects one click handler of the login screen.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Set to 1 only on the password path of the submit action, when the trimmed password is
        // empty. Every other action leaves it at 0.
        int passwordEmpty = 0;
        LoginAct loginAct = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(loginAct, "this$0");
                // The flag is flipped before the branch, so the branch applies the new mode: a
                // click while in SMS mode lands in the password branch.
                loginAct.passwordLogin = !loginAct.passwordLogin;
                // Password mode relabels both fields, shows the password layout and the eye icon,
                // and limits both fields to ASCII letters and digits. SMS mode hides the eye,
                // shows the code layout and switches the fields to phone and number keyboards.
                if (loginAct.passwordLogin) {
                    // The masking type and transformation are reapplied only when the field is not
                    // already the password variation. This keeps a repeated switch from stacking changes on an
                    // already masked field.
                    if (InputType.TYPE_TEXT_VARIATION_PASSWORD != ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.getInputType()) {
                        ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    ((ActivityLoginBinding) loginAct.getBinding()).tvSwitch.setText("验证码登录");
                    ((ActivityLoginBinding) loginAct.getBinding()).edtPhone.setHint("请输入账号");
                    ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setHint("请输入密码");
                    ((ActivityLoginBinding) loginAct.getBinding()).ivPhone.setImageResource(R.drawable.icon_login_account);
                    ((ActivityLoginBinding) loginAct.getBinding()).ivCaptcha.setImageResource(R.drawable.icon_login_password);
                    ((ActivityLoginBinding) loginAct.getBinding()).layoutPassword.setVisibility(View.VISIBLE);
                    ((ActivityLoginBinding) loginAct.getBinding()).layoutCaptcha.setVisibility(View.GONE);
                    ((ActivityLoginBinding) loginAct.getBinding()).ivEye.setVisibility(View.VISIBLE);
                    ((ActivityLoginBinding) loginAct.getBinding()).edtPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                    ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setInputType(InputType.TYPE_CLASS_TEXT);
                    ((ActivityLoginBinding) loginAct.getBinding()).edtPhone.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                    ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                } else {
                    // The visible-password variation is what case 3 treats as the visible state, so SMS mode
                    // starts with the code shown in clear text.
                    if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD != ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.getInputType()) {
                        ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    ((ActivityLoginBinding) loginAct.getBinding()).tvSwitch.setText("密码登录");
                    ((ActivityLoginBinding) loginAct.getBinding()).edtPhone.setHint("请输入手机号");
                    ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setHint("请输入短信验证码");
                    ((ActivityLoginBinding) loginAct.getBinding()).ivPhone.setImageResource(R.drawable.icon_login_phone);
                    ((ActivityLoginBinding) loginAct.getBinding()).ivCaptcha.setImageResource(R.drawable.icon_login_captcha);
                    ((ActivityLoginBinding) loginAct.getBinding()).layoutPassword.setVisibility(View.GONE);
                    ((ActivityLoginBinding) loginAct.getBinding()).layoutCaptcha.setVisibility(View.VISIBLE);
                    ((ActivityLoginBinding) loginAct.getBinding()).ivEye.setVisibility(View.GONE);
                    ((ActivityLoginBinding) loginAct.getBinding()).edtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                    ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(loginAct, "this$0");
                // The submit action reads this flag first: while it is false, a submit click shows
                // a prompt and stops before any input is read.
                loginAct.agreementChecked = !loginAct.agreementChecked;
                ((ActivityLoginBinding) loginAct.getBinding()).ivAgree.setImageResource(loginAct.agreementChecked ? R.drawable.icon_login_checked : R.drawable.icon_login_unchecked);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(loginAct, "this$0");
                // getValue on the Lazy creates the view model on first use and returns the same
                // instance afterwards.
                PhoneCodeViewModel phoneCodeViewModel = (PhoneCodeViewModel) loginAct.loginViewModel.getValue();
                // The phone text is handed to sendCode without the 11-character test that the SMS
                // submit path applies.
                String phoneNumber = ViewUtilsKt.textOf(((ActivityLoginBinding) loginAct.getBinding()).edtPhone);
                CountdownAction countdownAction = new CountdownAction(loginAct, 2);
                phoneCodeViewModel.sendCode(phoneNumber, countdownAction);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(loginAct, "this$0");
                ShapeEditText shapeEditText = ((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha;
                Intrinsics.checkNotNullExpressionValue(shapeEditText, "binding.edtCaptcha");
                ImageView imageView = ((ActivityLoginBinding) loginAct.getBinding()).ivEye;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivEye");
                // Only the visible-password variation counts as visible. Any other type, including the plain type set when
                // entering password mode, counts as hidden, so the first click after a mode switch
                // reveals the text.
                if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == shapeEditText.getInputType()) {
                    shapeEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    shapeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageView.setImageResource(R.drawable.icon_login_eye_hide);
                } else {
                    shapeEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    shapeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageView.setImageResource(R.drawable.icon_login_eye_display);
                }
                // Places the cursor after the last character once the display changes. For the
                // text "abc", the selection goes to 3.
                shapeEditText.setSelection(shapeEditText.getText().toString().length());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(loginAct, "this$0");
                // The agreement check comes before any field is read, so with the box unticked
                // neither mode validates or sends input.
                if (!loginAct.agreementChecked) {
                    MessagePushHelper.Companion messagePushHelper = MessagePushHelper.Companion;
                    MessagePushHelper.showMessageIfForeground(messagePushHelper, "请先勾选用户协议");
                    return;
                }
                // The mode flag picks the submit path. Password login checks only that the
                // password is non-empty, while SMS login also requires an 11-character phone
                // number.
                if (loginAct.passwordLogin) {
                    Lazy viewModelLazy = loginAct.loginViewModel;
                    PhoneCodeViewModel viewModel = (PhoneCodeViewModel) viewModelLazy.getValue();
                    String phoneNumber = ViewUtilsKt.textOf(((ActivityLoginBinding) loginAct.getBinding()).edtPhone);
                    // The secret field is read with String.valueOf and then trimmed, so a field
                    // holding only spaces counts as empty, and "  pw1 " becomes "pw1".
                    String password = StringsKt.trim((CharSequence) String.valueOf(((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.getText())).toString();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                    Intrinsics.checkNotNullParameter(password, "password");
                    // Only a zero length after trimming is rejected, so a one-character password
                    // still reaches the login coroutine.
                    if (password.length() == 0) {
                        passwordEmpty = 1;
                    }
                    if (passwordEmpty != 0) {
                        MessagePushHelper.Companion messagePushHelper = MessagePushHelper.Companion;
                        MessagePushHelper.showMessageIfForeground(messagePushHelper, "请输入密码");
                        return;
                    } else {
                        // Hands the account text and the trimmed password to a LoginCoroutine,
                        // which is run through CoroutineUtils.launch on the view model.
                        CoroutineUtils.launch(viewModel, new LoginCoroutine(viewModel, null, phoneNumber, password, null));
                        return;
                    }
                }
                // The SMS-code path, reached only when passwordLogin is false.
                PhoneCodeViewModel viewModel = (PhoneCodeViewModel) loginAct.loginViewModel.getValue();
                String phoneNumber = ViewUtilsKt.textOf(((ActivityLoginBinding) loginAct.getBinding()).edtPhone);
                String captcha = StringsKt.trim((CharSequence) String.valueOf(((ActivityLoginBinding) loginAct.getBinding()).edtCaptcha.getText())).toString();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                Intrinsics.checkNotNullParameter(captcha, "captcha");
                boolean captchaEmpty = true;
                // The phone check counts characters exactly, so a 10-character "1234567890" or a
                // 12-character entry is rejected. The code is checked only after this, so a bad
                // phone number is reported before an empty code.
                if (phoneNumber.length() != 11) {
                    MessagePushHelper.Companion messagePushHelper = MessagePushHelper.Companion;
                    MessagePushHelper.showMessageIfForeground(messagePushHelper, "请输入正确的手机号");
                    return;
                } else if (captcha.length() != 0 ? false : captchaEmpty) {
                    MessagePushHelper.Companion messagePushHelper = MessagePushHelper.Companion;
                    MessagePushHelper.showMessageIfForeground(messagePushHelper, "请输入验证码");
                    return;
                } else {
                    // Both checks have passed, so LoginAction carries the phone number and the
                    // trimmed code to the view model's coroutine launcher.
                    CoroutineUtils.launch(viewModel, new LoginAction(viewModel, null, phoneNumber, captcha, null));
                    return;
                }
            }
        }
    }
}
