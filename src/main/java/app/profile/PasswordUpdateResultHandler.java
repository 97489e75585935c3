package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.push.util.MessagePushHelper;
import upload.PopupManager;
import xyz.dorvazo.hby.ui.index.me.UpdatePasswordAct;

/**
 * Result (Boolean data, String desc) of the password change: kind 0 with phone + captcha (forgot
 * password), kind 1 with the captcha of the signed-in user. TRUE shows a popup whose confirm leads
 * to LoginAct; otherwise desc is shown.
 */
public final class PasswordUpdateResultHandler extends Lambda implements Function2 {
    public final UpdatePasswordAct activity;
    public final int kind;

    public PasswordUpdateResultHandler(UpdatePasswordAct activity, int kind) {
        super(2);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object data, Object desc) {
        if (Intrinsics.areEqual(data, Boolean.TRUE)) {
            PopupManager.showCommonPopup(this.activity, "密码修改成功", null, "确定", new ReLoginAction(this.activity, this.kind), null, null, 484);
        } else {
            MessagePushHelper.showMessageIfForeground(this.activity, String.valueOf(desc));
        }
        return Unit.INSTANCE;
    }
}
