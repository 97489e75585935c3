package app.listener;

import android.view.View;

import xyz.dorvazo.hby.ui.dialog.FirstStartPopup;

/**
 * Kind 0 runs onDisagree and any other kind runs onAgree. A missing callback is skipped, and e()
 * still runs on the popup afterwards in both cases.
 */
public final class FirstStartPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final FirstStartPopup popup;

    public FirstStartPopupClickListener(FirstStartPopup firstStartPopup, int i) {
        this.kind = i;
        this.popup = firstStartPopup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FirstStartPopup firstStartPopup = this.popup;
        switch (i) {
            case 0:
                m5.a_2 onDisagree = firstStartPopup.onDisagree;
                if (onDisagree != null) {
                    onDisagree.invoke();
                }
                firstStartPopup.e();
                return;
            default:
                m5.a_2 onAgree = firstStartPopup.onAgree;
                if (onAgree != null) {
                    onAgree.invoke();
                }
                firstStartPopup.e();
                return;
        }
    }
}
