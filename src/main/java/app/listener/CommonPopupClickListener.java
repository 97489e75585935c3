package app.listener;

import android.view.View;

import xyz.dorvazo.hby.ui.dialog.CommonPopup;

/**
 * Kind 0 runs onCancel and any other kind runs onConfirm. A null callback is skipped, and e() runs
 * on the popup either way, after the callback.
 */
public final class CommonPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonPopup popup;

    public CommonPopupClickListener(CommonPopup commonPopup, int i) {
        this.kind = i;
        this.popup = commonPopup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CommonPopup commonPopup = this.popup;
        switch (i) {
            case 0:
                m5.a_2 onCancel = commonPopup.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                commonPopup.e();
                return;
            default:
                m5.a_2 onConfirm = commonPopup.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                commonPopup.e();
                return;
        }
    }
}
