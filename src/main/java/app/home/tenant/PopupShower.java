package app.home.tenant;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import upload.PopupManager;
import xyz.dorvazo.hby.ui.dialog.NoOrganizationPopup;
import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup;

/**
 * Shows a popup for the HomeFragment after a tenant list load. Only the list argument is used, and
 * the message is ignored.
 */
public final class PopupShower extends n5.i_2 implements m5.p_2 {
    public final int type;
    public final HomeFragment fragment;

    public PopupShower(HomeFragment homeFragment, int i) {
        super(2);
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String message = (String) obj2;
        showPopup(list);
        return c5.k_2.a;
    }

    public final void showPopup(List list) {
        // Any nonzero type always shows tenant selection, whatever the list holds. Type 0 shows a
        // popup only when the list is null or empty, and does nothing otherwise.
        if (this.type != 0) {
            FragmentActivity activity = this.fragment.requireActivity();
            s2.a_2.h(activity, "requireActivity()");
            BasePopupView basePopupView = PopupManager.tenantSelectPopup;
            // The earlier instance stored in PopupManager gets e() before being replaced. The
            // static field only ever refers to the latest popup.
            if (basePopupView != null) {
                basePopupView.e();
            }
            g4.i_2 popupConfig = new g4.i_2();
            popupConfig.p = 22;
            popupConfig.m = false;
            popupConfig.n = true;
            popupConfig.l = 1;
            TenantSelectPopup tenantSelectPopup = new TenantSelectPopup(activity);
            tenantSelectPopup.a = popupConfig;
            tenantSelectPopup.t();
            PopupManager.tenantSelectPopup = tenantSelectPopup;
        } else if (list == null || list.isEmpty()) {
            FragmentActivity activity = this.fragment.requireActivity();
            s2.a_2.h(activity, "requireActivity()");
            BasePopupView basePopupView = PopupManager.noOrganizationPopup;
            if (basePopupView != null) {
                basePopupView.e();
            }
            g4.i_2 popupConfig = new g4.i_2();
            popupConfig.m = false;
            NoOrganizationPopup noOrganizationPopup = new NoOrganizationPopup(activity, null);
            noOrganizationPopup.a = popupConfig;
            noOrganizationPopup.t();
            PopupManager.noOrganizationPopup = noOrganizationPopup;
        }
    }
}
