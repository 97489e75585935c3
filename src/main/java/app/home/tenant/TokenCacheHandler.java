package app.home.tenant;

import app.api.StatusViewModel;
import app.api.UserInfoUpdate;

import com.lxj.xpopup.core.BasePopupView;

import app.util.AppHelper;
import app.toolkit.StickyBus;
import upload.PopupManager;
import xyz.dorvazo.hby.vm.model.UserModel;

/**
 * Handles the result of a tenant switch. Any code other than 200, including null, is ignored with
 * no message.
 */
public final class TokenCacheHandler extends n5.i_2 implements m5.q_2 {
    public final HomeFragment fragment;
    public final v5.s_2 tenantData;

    public TokenCacheHandler(HomeFragment homeFragment, v5.s_2 coroutineScope) {
        super(3);
        this.fragment = homeFragment;
        this.tenantData = coroutineScope;
    }

    @Override
    public final Object d(Object obj, Object obj2, Integer code) {
        UserModel userModel = (UserModel) obj;
        String message = (String) obj2;
        if (code != null && code.intValue() == 200) {
            // The tenant selection popup is passed to e() first, then user info is refreshed and
            // the new token is cached.
            BasePopupView basePopupView = PopupManager.tenantSelectPopup;
            if (basePopupView != null) {
                basePopupView.e();
            }
            int defaultIndex = HomeFragment.defaultIndex;
            StatusViewModel statusViewModel = (StatusViewModel) this.fragment.incidentViewModel.getValue();
            statusViewModel.getClass();
            s5.n_2.D(statusViewModel, new UserInfoUpdate(statusViewModel, null, null));
            String token = userModel != null ? userModel.getToken() : null;
            // If userModel is null, a null token is written under "cacheUserToken" rather than
            // being skipped.
            AppHelper.putAllToMmkv(new c5.d_2("cacheUserToken", token));
            y5.d_2 sizeRange = StickyBus.sizeRange;
            // The coroutine scope held in tenantData is posted as sticky data under
            // "tagTenantUserData", after the token is cached.
            StickyBus.postStickyOrEmpty(false, "tagTenantUserData", this.tenantData);
        }
        return c5.k_2.a;
    }
}
