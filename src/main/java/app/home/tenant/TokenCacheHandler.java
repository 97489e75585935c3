/*
 * Handles the reply to a tenant switch, given as (user, message, code). Only a code of exactly 200
 * acts; a null or any other code returns Unit with no effect. On success it closes the tenant
 * selection popup held in PopupManager and launches a user info update on the fragment's incident
 * view model. It then stores the returned token in MMKV under "cacheUserToken" and posts the
 * captured coroutine scope to StickyBus.
 */
package app.home.tenant;

import app.api.StatusViewModel;
import app.api.UserInfoUpdate;

import com.lxj.xpopup.core.BasePopupView;

import app.coroutine.CoroutineUtils;
import app.util.AppHelper;
import app.toolkit.StickyBus;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import upload.PopupManager;
import xyz.dorvazo.hby.vm.model.UserModel;

public final class TokenCacheHandler extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final HomeFragment fragment;
    public final CoroutineScope scope;

    public TokenCacheHandler(HomeFragment homeFragment, CoroutineScope scope) {
        super(3);
        this.fragment = homeFragment;
        this.scope = scope;
    }

    @Override
    public final Unit invoke(Object userValue, Object messageValue, Object codeValue) {
        Integer code = (Integer) codeValue;
        UserModel userModel = (UserModel) userValue;
        String message = (String) messageValue;
        if (code != null && code.intValue() == 200) {
            // The tenant selection popup is dismissed first, then user info is refreshed and the
            // new token is cached.
            BasePopupView basePopupView = PopupManager.tenantSelectPopup;
            if (basePopupView != null) {
                basePopupView.dismiss();
            }
            StatusViewModel statusViewModel = this.fragment.getIncidentViewModel();
            CoroutineUtils.launch(statusViewModel, new UserInfoUpdate(statusViewModel, null, null));
            // A null user gives a null token, which is still passed to putAllToMmkv.
            String token = userModel != null ? userModel.getToken() : null;
            AppHelper.putAllToMmkv(new Pair("cacheUserToken", token));
            // The coroutine scope is posted as sticky data under
            // "tagTenantUserData", after the token is cached.
            StickyBus.postStickyOrEmpty(false, "tagTenantUserData", this.scope);
        }
        return Unit.INSTANCE;
    }
}
