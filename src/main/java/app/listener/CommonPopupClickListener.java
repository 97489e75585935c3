package app.listener;

import kotlin.jvm.functions.Function0;
import android.view.View;

import xyz.dorvazo.hby.ui.dialog.CommonPopup;

/**
 * Kind 0 runs leftAction and any other kind runs rightAction. A null callback is skipped, and dismiss() runs
 * on the popup either way, after the callback.
 */
public final class CommonPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonPopup popup;

    public CommonPopupClickListener(CommonPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CommonPopup commonPopup = this.popup;
        switch (kind) {
            case 0:
                Function0 onCancel = commonPopup.leftAction;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                commonPopup.dismiss();
                return;
            default:
                Function0 onConfirm = commonPopup.rightAction;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                commonPopup.dismiss();
                return;
        }
    }
}
