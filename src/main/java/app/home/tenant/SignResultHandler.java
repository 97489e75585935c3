/*
 * Receives the outcome of a sign-in request (type 0) or sign-out request (type 1) as (success,
 * message). On success it shows a confirmation popup, and the popup's confirm action finishes the
 * SignInAct through FinishActivityAction. Any other outcome shows the server message over the
 * view.
 */
package app.home.tenant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.push.util.MessagePushHelper;
import upload.PopupManager;
import xyz.dorvazo.hby.ui.index.home.SignInAct;

public final class SignResultHandler extends Lambda implements Function2 {
    public final int type;
    public final SignInAct activity;
    public final View view;

    public SignResultHandler(SignInAct signInAct, View view, int type) {
        super(2);
        this.type = type;
        this.activity = signInAct;
        this.view = view;
    }

    @Override
    public final Object invoke(Object successValue, Object messageValue) {
        Boolean success = (Boolean) successValue;
        handleResult((String) messageValue, success);
        return Unit.INSTANCE;
    }

    public final void handleResult(String message, Boolean success) {
        View view = this.view;
        if (this.type == 0) {
            // areEqual against TRUE treats a null success flag the same as false, so a null flag
            // reaches the message path.
            if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                SignInAct signInAct = this.activity;
                // The activity is not finished here; the finish action is handed to the popup as
                // the confirm-button callback.
                PopupManager.showCommonPopup(signInAct, "你已成功签到", null, "确定", new FinishActivityAction(signInAct, 0), null,
                        null, 484);
                return;
            }
            // String.valueOf turns a null message into the text "null" rather than throwing.
            MessagePushHelper.showMessageIfForeground(view, String.valueOf(message));
        } else {
            if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                SignInAct signInAct = this.activity;
                PopupManager.showCommonPopup(signInAct, "你已成功签退", null, "确定", new FinishActivityAction(signInAct, 1), null,
                        null, 484);
                return;
            }
            MessagePushHelper.showMessageIfForeground(view, String.valueOf(message));
        }
    }
}
