/*
 * Holds a popup and a kind fixed at construction, so one class serves two buttons of the same
 * popup.
 */
package app.listener;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

import app.toolkit.ActivityHelper;

import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;

public final class TenantSelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the close-only branch, and every other value, including negatives, selects the
     * launching one.
     */
    public final int kind;
    public final TenantSelectPopup popup;

    public TenantSelectClickListener(TenantSelectPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds dismiss the popup first. Only non-zero kinds then start JoinTenantAct, so
        // the launch always follows the dismiss.
        int kind = this.kind;
        // Only dismiss is needed, so the popup is used through its BasePopupView supertype.
        BasePopupView basePopupView = this.popup;
        switch (kind) {
            case 0:
                basePopupView.dismiss();
                return;
            default:
                basePopupView.dismiss();
                ActivityHelper.startActivityWithExtras(JoinTenantAct.class, null, 14);
                return;
        }
    }
}
