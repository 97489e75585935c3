/*
 * Turns a click on the phone check screen into either a code request or a form submission, and is
 * invoked as a Function1 with the clicked view. The result depends on kind and on
 * activity.checkType. checkType 1 and 2 validate the fields, open UpdatePasswordAct with extras
 * and finish the activity. checkType 3 verifies the captcha against the phone stored in the shared
 * CoroutineUtilsKt.currentUser. Code requests and that verification pass a PhoneCheckLambda as
 * callback, and its kind decides what the reply triggers.
 */
package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util2.CoroutineUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.push.util.MessagePushHelper;
import kotlin.jvm.internal.Lambda;
import app.coroutine.CoroutineUtils;
import app.toolkit.ActivityHelper;
import kotlin.text.StringsKt;
import viewbinding.CheckPhoneBinding;
import app.api.PhoneCodeViewModel;
import viewmodels.SendUserCodeRequest;
import viewmodels.VerifyCaptchaRequest;
import views.ViewUtilsKt;
import xyz.dorvazo.hby.ui.index.me.CheckPhoneAct;
import xyz.dorvazo.hby.ui.index.me.UpdatePasswordAct;
import xyz.dorvazo.hby.vm.model.UserModel;

// Kind 0 requests a verification code, the other kind submits it.
public final class PhoneCheckClickListener extends Lambda implements Function1 {
    /**
     * Kind 0 requests a code and any other kind submits it. Both branch further on activity.checkType.
     */
    public final int kind;
    /**
     * The activity supplies checkType, the view model, the binding and finish(), and is read
     * afresh on every click.
     */
    public final CheckPhoneAct activity;

    public PhoneCheckClickListener(CheckPhoneAct activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    public final void onSubmitClick(View v) {
        switch (this.kind) {
            case 0:
                // Type 1 sends the code to the number typed in edtPhone. Every other type sends it
                // through SendUserCodeRequest. Each path passes its own callback kind, 2 or 5, so
                // the countdown uses the matching listener pair.
                if (this.activity.checkType == 1) {
                    PhoneCodeViewModel phoneCode = (PhoneCodeViewModel) this.activity.viewModel.getValue();
                    phoneCode.sendCode(ViewUtilsKt.textOf(((CheckPhoneBinding) this.activity.getBinding()).edtPhone),
                            new PhoneCheckLambda(this.activity, 2));
                } else {
                    PhoneCodeViewModel phoneCode = (PhoneCodeViewModel) this.activity.viewModel.getValue();
                    PhoneCheckLambda callback = new PhoneCheckLambda(this.activity, 5);
                    CoroutineUtils.launch(phoneCode, new SendUserCodeRequest(callback, null));
                }
                return;
            default:
                // checkType 1 needs an 11-character phone and a captcha, 2 needs only a captcha,
                // and 3 verifies the captcha against the stored phone; any other value returns
                // without feedback.
                int checkType = this.activity.checkType;
                MessagePushHelper.Companion companion = MessagePushHelper.Companion;
                if (checkType != 1) {
                    if (checkType != 2) {
                        if (checkType != 3) {
                            return;
                        }
                        UserModel user = CoroutineUtilsKt.currentUser;
                        // With no current user or no stored phone, the click is ignored and no
                        // message is shown.
                        if ((user != null ? user.getPhoneNumber() : null) != null) {
                            PhoneCodeViewModel phoneCode2 = (PhoneCodeViewModel) this.activity.viewModel.getValue();
                            UserModel currentUser = CoroutineUtilsKt.currentUser;
                            String phone = currentUser != null ? currentUser.getPhoneNumber() : null;
                            // currentUser is read a second time here, so checkNotNull throws if it
                            // became null after the check above.
                            Intrinsics.checkNotNull(phone);
                            String captcha = ViewUtilsKt.textOf(((CheckPhoneBinding) this.activity.getBinding()).edtCaptcha);
                            PhoneCheckLambda callback = new PhoneCheckLambda(this.activity, 6);
                            // The callback is built before this check, but an empty captcha
                            // returns with a message and sends no request, so the callback then
                            // goes unused.
                            if (captcha.length() == 0) {
                                MessagePushHelper.showMessageIfForeground(companion, "请输入验证码");
                                return;
                            }
                            CoroutineUtils.launch(phoneCode2, new VerifyCaptchaRequest(callback, phone, captcha, null));
                        }
                        return;
                    }
                    // Trimming first makes a whitespace-only captcha count as empty.
                    if (StringsKt.trim(String.valueOf(((CheckPhoneBinding) this.activity.getBinding()).edtCaptcha.getText())).toString().length() == 0) {
                        MessagePushHelper.showMessageIfForeground(companion, "请输入验证码");
                        return;
                    }
                    Pair[] extraValues = new Pair[]{new Pair("updatePasswordType", Integer.valueOf(2)), new Pair("captcha", ViewUtilsKt.textOf(((CheckPhoneBinding) this.activity.getBinding()).edtCaptcha))};
                    // Type 2 passes only the type and the captcha, with no phone; both password
                    // branches pass the same 6 as the third argument.
                    ActivityHelper.startActivityWithExtras(UpdatePasswordAct.class, extraValues, 6);
                } else {
                    // Exactly 11 characters are required after trimming, so " 12345678901 " passes
                    // and "1234567890" (10 characters) fails; digits are not checked.
                    if (StringsKt.trim(String.valueOf(((CheckPhoneBinding) this.activity.getBinding()).edtPhone.getText())).toString().length() != 11) {
                        MessagePushHelper.showMessageIfForeground(companion, "请输入正确的手机号");
                        return;
                    }
                    if (StringsKt.trim(String.valueOf(((CheckPhoneBinding) this.activity.getBinding()).edtCaptcha.getText())).toString().length() == 0) {
                        MessagePushHelper.showMessageIfForeground(companion, "请输入验证码");
                        return;
                    }
                    Pair[] extraValues = new Pair[]{new Pair("updatePasswordType", Integer.valueOf(1)), new Pair("phone", ViewUtilsKt.textOf(((CheckPhoneBinding) this.activity.getBinding()).edtPhone)), new Pair("captcha", ViewUtilsKt.textOf(((CheckPhoneBinding) this.activity.getBinding()).edtCaptcha))};
                    ActivityHelper.startActivityWithExtras(UpdatePasswordAct.class, extraValues, 6);
                }
                // Only checkType 1 and 2 reach finish(), and only after both fields passed; for
                // type 3, the PhoneCheckLambda kind 6 callback finishes the activity on success.
                this.activity.finish();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument throws ClassCastException; the result is always Unit.
        onSubmitClick((View) obj);
        return Unit.INSTANCE;
    }
}
