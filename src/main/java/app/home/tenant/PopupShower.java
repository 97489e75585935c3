/*
 * Shows one of two popups after a tenant list has been fetched. Each shown instance is kept in a
 * static PopupManager field, so the next call can dismiss it first. The type chosen at
 * construction decides the path. Any nonzero type always shows the tenant selection popup,
 * whatever the list holds. Type 0 shows the no-organization popup only when the list is null or
 * empty, and otherwise does nothing.
 */
package app.home.tenant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.List;

import upload.PopupManager;
import xyz.dorvazo.hby.ui.dialog.NoOrganizationPopup;
import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup;

public final class PopupShower extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final int type;
    public final HomeFragment fragment;

    public PopupShower(HomeFragment homeFragment, int type) {
        super(2);
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override
    public final Unit invoke(Object listValue, Object messageValue) {
        // Both arguments are cast before use, so a caller passing anything other than a List and a
        // String fails here with ClassCastException; null passes either cast.
        List list = (List) listValue;
        String message = (String) messageValue;
        showPopup(list);
        return Unit.INSTANCE;
    }

    public final void showPopup(List list) {
        if (this.type != 0) {
            // requireActivity() throws IllegalStateException when the fragment is not attached, so
            // this path must run while the fragment is attached.
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            BasePopupView basePopupView = PopupManager.tenantSelectPopup;
            // The earlier instance stored in PopupManager is dismissed before being replaced. The
            // static field only ever refers to the latest popup.
            if (basePopupView != null) {
                basePopupView.dismiss();
            }
            // A new PopupInfo is built on each call and assigned before show(), so settings are
            // not shared between popups.
            PopupInfo popupConfig = new PopupInfo();
            popupConfig.offsetY = 22;
            popupConfig.hasShadowBg = false;
            popupConfig.isCenterHorizontal = true;
            popupConfig.isLightStatusBar = 1;
            TenantSelectPopup tenantSelectPopup = new TenantSelectPopup(activity);
            tenantSelectPopup.popupInfo = popupConfig;
            tenantSelectPopup.show();
            PopupManager.tenantSelectPopup = tenantSelectPopup;
        } else if (list == null || list.isEmpty()) {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            BasePopupView basePopupView = PopupManager.noOrganizationPopup;
            if (basePopupView != null) {
                basePopupView.dismiss();
            }
            PopupInfo popupConfig = new PopupInfo();
            popupConfig.hasShadowBg = false;
            NoOrganizationPopup noOrganizationPopup = new NoOrganizationPopup(activity, null);
            noOrganizationPopup.popupInfo = popupConfig;
            noOrganizationPopup.show();
            PopupManager.noOrganizationPopup = noOrganizationPopup;
        }
    }
}
