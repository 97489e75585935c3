/*
 * Click and response callbacks for the home screen, chosen by type. Type 0 loads the tenant list
 * and lets PopupShower with type 1 show the tenant selection popup. Type 1 checks that a tenant is
 * selected and that the user holds the "SEND" permission code, then loads the sign status and lets
 * SignActionHandler open the incident posting screen if the user is signed in. Any other type
 * takes a BaseResponse and launches a tenant update request. In type 1, each failed check shows a
 * short message over the clicked view instead.
 */
package app.home.tenant;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.CoroutineUtils;

import android.view.View;

import app.api.FormViewModel;
import app.api.SignStatusLoader;
import app.api.SignViewModel;
import app.api.TenantListLoader;
import app.api.TenantUpdateRequest;
import app.push.util.MessagePushHelper;
import app.util2.CoroutineUtilsKt;
import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.vm.model.UserModel;
import java.util.List;

public final class ThrottleClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int type;
    public final HomeFragment fragment;

    public ThrottleClickHandler(HomeFragment homeFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = homeFragment;
    }

    public final void handleClick(View view) {
        int type = this.type;
        String message;
        // Starts true and is cleared only when the permission list exists and contains "SEND"; a
        // missing user or a missing list keeps it true.
        boolean noPermission = true;
        if (type == 0) {
            Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
            FormViewModel tenantViewModel = this.fragment.getTenantViewModel();
            PopupShower popupShower = new PopupShower(this.fragment, 1);
            CoroutineUtils.launch(tenantViewModel, new TenantListLoader(null, popupShower, tenantViewModel));
        } else {
            Intrinsics.checkNotNullParameter(view, "$this$setThrottleClickListener");
            UserModel userModel = CoroutineUtilsKt.currentUser;
            if ((userModel != null ? userModel.getCurrentTenant() : null) == null) {
                // Shows "no company currently selected"; this check runs before the permission
                // check.
                message = "当前未选中企业";
            } else {
                UserModel permissionUser = CoroutineUtilsKt.currentUser;
                List<String> permCodeList;
                // Sending a warning requires the "SEND" permission code
                if (permissionUser != null && (permCodeList = permissionUser.getPermCodeList()) != null
                        && permCodeList.contains("SEND")) {
                    noPermission = false;
                }
                if (noPermission) {
                    message = "没有发送预警权限";
                } else {
                    SignViewModel signViewModel = this.fragment.getUserViewModel();
                    SignActionHandler signActionHandler = new SignActionHandler(view, 0);
                    CoroutineUtils.launch(signViewModel, new SignStatusLoader(signViewModel, signActionHandler, null));
                    // Returns here so that the message below is shown only on the two failure
                    // paths, where message is always assigned.
                    return;
                }
            }
            MessagePushHelper.showMessageIfForeground(view, message);
        }
    }

    @Override
    public final Unit invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handleClick((View) value);
                return unit;
            case 1:
                handleClick((View) value);
                return unit;
            default:
                BaseResponse response = (BaseResponse) value;
                // The tenant view model both runs the coroutine and is passed into the request.
                FormViewModel tenantViewModel = this.fragment.getTenantViewModel();
                CoroutineUtils.launch(tenantViewModel, new TenantUpdateRequest(null, null, tenantViewModel));
                return unit;
        }
    }
}
