package app.listener;

import android.view.View;

import kotlin.jvm.functions.Function0;

import xyz.dorvazo.hby.ui.dialog.FirstStartPopup;

/**
 * Kind 0 runs cancelAction and any other kind runs agreeAction. A missing callback is skipped, and dismiss()
 * still runs on the popup afterwards in both cases.
 */
public final class FirstStartPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final FirstStartPopup popup;

    public FirstStartPopupClickListener(FirstStartPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FirstStartPopup firstStartPopup = this.popup;
        switch (kind) {
            case 0:
                Function0 onDisagree = firstStartPopup.cancelAction;
                if (onDisagree != null) {
                    onDisagree.invoke();
                }
                firstStartPopup.dismiss();
                return;
            default:
                Function0 onAgree = firstStartPopup.agreeAction;
                if (onAgree != null) {
                    onAgree.invoke();
                }
                firstStartPopup.dismiss();
                return;
        }
    }
}
