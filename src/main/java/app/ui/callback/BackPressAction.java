package app.ui.callback;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import upload.PopupManager;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;

/**
 * Back key of ReadPhotoAct (kind 1) and UpdatePhoneAct (other kinds). While a photo is open the
 * photo page asks before leaving, because it can be viewed only once; otherwise the page closes.
 */
public final class BackPressAction extends OnBackPressedCallback {
    public final BaseBindingActivity act;
    public final int kind;

    public BackPressAction(BaseBindingActivity act, int kind) {
        super(true);
        this.act = act;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 1 && ((ReadPhotoAct) act).pageActive) {
            PopupManager.showCommonPopup(act, "照片只能查看一遍，确定退出吗？", null, "取消", null, "确定", new Finish(act), 0);
            return;
        }
        act.finish();
    }

    /** Closes the page from the confirm button. */
    public static final class Finish extends Lambda implements Function0 {
        public final BaseBindingActivity act;

        public Finish(BaseBindingActivity act) {
            super(0);
            this.act = act;
        }

        @Override
        public final Object invoke() {
            act.finish();
            return Unit.INSTANCE;
        }
    }
}
