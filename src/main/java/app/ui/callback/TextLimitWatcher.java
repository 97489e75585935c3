/*
 * Reacts to edits in one text field of a screen, with the mode fixed at construction choosing both
 * the screen type and the rule. On afterTextChanged, mode 0 enables or disables the login button
 * and repaints its background. Modes 1, 2 and any other value write the current length against a
 * fixed maximum into a counter label. The watcher reads the text back from the screen's binding
 * rather than from the Editable it is handed, and the other two TextWatcher callbacks do nothing.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.hby.hby.R;

import app.push.util.MessagePushHelper;

import com.hjq.shape.builder.ShapeDrawableBuilder;

import viewbinding.ActivityFeedBackBinding;
import viewbinding.ActivityIncidentResultBinding;
import viewbinding.ActivityLoginBinding;
import viewbinding.ActivityUpdateNicknameBinding;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.me.FeedBackAct;
import xyz.dorvazo.hby.ui.index.me.IncidentResultAct;
import xyz.dorvazo.hby.ui.index.me.UpdateNicknameAct;

// Mode 0 enables the login button when there is input; the other modes show a character count against a limit.
public final class TextLimitWatcher implements TextWatcher {
    public final int mode;
    /**
     * Cast on every change to the screen type the mode expects. Pairing a mode with another
     * activity class throws ClassCastException at the first edit.
     */
    public final BaseBindingActivity activity;

    public TextLimitWatcher(BaseBindingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ShapeDrawableBuilder shapeDrawableBuilder;
        int resourceColor;
        // Holds the count only in mode 2; the other counter modes use num.
        Integer length;
        int mode = this.mode;
        Integer num = null;
        BaseBindingActivity baseBindingActivity = this.activity;
        switch (mode) {
            case 0:
                LoginAct loginAct = (LoginAct) baseBindingActivity;
                CharSequence loginText = LoginAct.bindingOf(loginAct).edtPhone.getText();
                // Any single character enables the button and paints it color_0568e3, while an
                // empty field disables it and paints color_dadada. The button state therefore
                // follows the field on every edit, deletions included.
                if (loginText.length() > 0) {
                    ((ActivityLoginBinding) loginAct.getBinding()).tvLogin.setEnabled(true);
                    shapeDrawableBuilder = ((ActivityLoginBinding) loginAct.getBinding()).tvLogin.getShapeDrawableBuilder();
                    resourceColor = MessagePushHelper.getResourceColor(R.color.color_0568e3);
                } else {
                    ((ActivityLoginBinding) loginAct.getBinding()).tvLogin.setEnabled(false);
                    shapeDrawableBuilder = ((ActivityLoginBinding) loginAct.getBinding()).tvLogin.getShapeDrawableBuilder();
                    resourceColor = MessagePushHelper.getResourceColor(R.color.color_dadada);
                }
                // Both branches share these steps: the solid color is set, the gradient is cleared,
                // and the background is rebuilt.
                shapeDrawableBuilder.setSolidColor(resourceColor);
                shapeDrawableBuilder.clearSolidGradientColors();
                shapeDrawableBuilder.intoBackground();
                return;
            case 1:
                FeedBackAct feedBackAct = (FeedBackAct) baseBindingActivity;
                TextView textView = ((ActivityFeedBackBinding) feedBackAct.getBinding()).tvInputLimit;
                CharSequence text = ((ActivityFeedBackBinding) feedBackAct.getBinding()).etFeedBack.getText();
                if (text != null) {
                    num = Integer.valueOf(text.length());
                }
                // Only displays the count; nothing here trims the text. For example, 42 characters
                // show as 42/300, and 310 would show as 310/300.
                textView.setText(num + "/" + 300);
                return;
            case 2:
                IncidentResultAct incidentResultAct = (IncidentResultAct) baseBindingActivity;
                TextView textView2 = ((ActivityIncidentResultBinding) incidentResultAct.getBinding()).tvSurplusText;
                CharSequence text2 = ((ActivityIncidentResultBinding) incidentResultAct.getBinding()).edtResult.getText();
                if (text2 != null) {
                    length = Integer.valueOf(text2.length());
                    // Same scheme with a cap of 500, so 120 characters read 120/500.
                    textView2.setText(length + "/" + 500);
                    return;
                }
                textView2.setText(num + "/" + 500);
                return;
            default:
                UpdateNicknameAct updateNicknameAct = (UpdateNicknameAct) baseBindingActivity;
                TextView textView3 = ((ActivityUpdateNicknameBinding) updateNicknameAct.getBinding()).tvSurplusText;
                CharSequence text3 = ((ActivityUpdateNicknameBinding) updateNicknameAct.getBinding()).edtNickname.getText();
                if (text3 != null) {
                    num = Integer.valueOf(text3.length());
                }
                // The nickname counter's cap is 16. length() counts UTF-16 units, so a character
                // stored as a surrogate pair adds 2: 15 letters plus one such character read
                // 17/16.
                textView3.setText(num + "/" + 16);
                return;
        }
    }

    /**
     * Required by TextWatcher and left empty, so all the work happens after the change is applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
