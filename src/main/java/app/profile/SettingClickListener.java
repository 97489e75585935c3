/*
 * Handles the two taps on the settings screen, with the action chosen by mode. Mode 0 finishes
 * SettingAct. Any other mode opens the shared confirmation popup asking whether to log out, with
 * cancel and confirm buttons.
 */
package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import upload.PopupManager;
import xyz.dorvazo.hby.ui.index.me.SettingAct;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen; any other value asks for logout confirmation.
     */
    public final int mode;
    public final SettingAct activity;

    public SettingClickListener(SettingAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingAct act = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(act, "this$0");
                // The confirm action is the TargetLambda object built with 15; the cancel button gets no
                // action.
                PopupManager.showCommonPopup(act, "确定退出登录吗？", null, "取消", null, "确定", new androidx.lifecycle.TargetLambda(act, 15), 404);
                break;
        }
    }
}
