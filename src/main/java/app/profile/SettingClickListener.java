package app.profile;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import upload.PopupManager;
import xyz.dorvazo.hby.ui.index.me.SettingAct;

/**
 * Mode 0 closes the settings screen. Any other mode shows a confirmation popup for logging out.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingAct activity;

    public SettingClickListener(SettingAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SettingAct this$0 = this.activity;
        switch (i) {
            case 0:
                int i2 = SettingAct.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            default:
                int i3 = SettingAct.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The confirm action is the u0_2 object built with 15; the cancel button gets no
                // action.
                PopupManager.showCommonPopup(this$0, "确定退出登录吗？", null, "取消", null, "确定", new androidx.lifecycle.u0_2(this$0, 15), 404);
                break;
        }
    }
}
