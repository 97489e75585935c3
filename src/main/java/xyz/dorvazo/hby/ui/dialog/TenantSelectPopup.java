/*
 * Shows a popup as wide as the screen, with a header for the current organisation or user and a
 * list of tenants below it. onCreate checks that the logo, logo caption, join row, tenant list and
 * name views exist, and throws a NullPointerException naming the first one absent. The header is
 * filled from the shared CoroutineUtilsKt.currentUser: the current tenant's name and logo when it
 * has one, otherwise the user's nickname with the avatar or a colour fill. The list is then given
 * the user's tenant list, and click handlers go on the name and the join row.
 */
package xyz.dorvazo.hby.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.SharedLambda;
import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lxj.xpopup.core.PositionPopupView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import app.list.SetupLambda;

import app.util2.CommonUtilsKt;
import app.util2.CoroutineUtilsKt;

import app.toolkit.ViewExtKt;
import app.ui.callback.DividerSpace;

import utils.DensityUtils;

import app.util.AppHelper;

import app.listener.TenantSelectClickListener;

import kotlin.text.StringsKt;
import text.NameUtils;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.UserModel;

public final class TenantSelectPopup extends PositionPopupView {
    public static final int DEFAULT_VALUE = 0;
    
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tenant_select;
    }
    
    @Override
    public int getPopupWidth() {
        // The popup takes the full screen width, so it spans edge to edge.
        return CommonUtilsKt.getScreenWidth();
    }
    
    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // Id of the view reported when a required child view is missing
        int missingId = R.id.ivTopOrgLogo;
        // Lookups run in the order logo, caption, join row, list, name; missingId is set before
        // each, so the message names the first view absent.
        CircleImageView ivTopOrgLogo = ViewBindings.findChildViewById(popupImplView, R.id.ivTopOrgLogo);
        if (ivTopOrgLogo != null) {
            missingId = R.id.ivTopOrgLogoDes;
            AppCompatTextView ivTopOrgLogoDes = ViewBindings.findChildViewById(popupImplView, R.id.ivTopOrgLogoDes);
            if (ivTopOrgLogoDes != null) {
                missingId = R.id.layTenantJoin;
                ShapeLinearLayout layTenantJoin = ViewBindings.findChildViewById(popupImplView, R.id.layTenantJoin);
                if (layTenantJoin != null) {
                    missingId = R.id.rvTenant;
                    RecyclerView rvTenant = ViewBindings.findChildViewById(popupImplView, R.id.rvTenant);
                    if (rvTenant != null) {
                        missingId = R.id.tvTopOrgName;
                        AppCompatTextView tvTopOrgName = ViewBindings.findChildViewById(popupImplView, R.id.tvTopOrgName);
                        if (tvTopOrgName != null) {
                            ShapeConstraintLayout root = (ShapeConstraintLayout) popupImplView;
                            // currentUser is read once when the popup is created, so the header
                            // shows the state at that moment.
                            UserModel currentUser = CoroutineUtilsKt.currentUser;
                            // The personal branch covers both a missing user and a user with no
                            // current tenant; a null user gets a null title and the colour fill
                            // with no caption text.
                            if (currentUser == null || currentUser.getCurrentTenant() == null) {
                                // Passes 8 as the length limit for the title.
                                ViewExtKt.setTextWithLimit(tvTopOrgName, currentUser == null ? null : currentUser.getNickname(), 8);
                                // An avatar counts as missing when it is null, empty or only
                                // whitespace, since isBlank is true for both of the last two.
                                boolean isAvatarEmpty = currentUser == null || currentUser.getAvatar() == null || StringsKt.isBlank(currentUser.getAvatar());
                                if (isAvatarEmpty) {
                                    // Without an avatar, a colour fill takes the logo's place and
                                    // the caption shows a short form of the nickname instead.
                                    AppHelper.loadImage(ivTopOrgLogo, R.color.color_1c76e6, SharedLambda.NO_OP_IMAGE_18);
                                    String nickname = currentUser == null ? null : currentUser.getNickname();
                                    ivTopOrgLogoDes.setText(nickname == null ? null : NameUtils.shortName(nickname));
                                    ivTopOrgLogoDes.setVisibility(View.VISIBLE);
                                } else {
                                    AppHelper.loadCircleImage(ivTopOrgLogo, currentUser == null ? null : currentUser.getAvatar());
                                    ivTopOrgLogoDes.setVisibility(View.GONE);
                                }
                            } else {
                                // With a current tenant, its name and logo replace the personal
                                // details and the caption stays hidden.
                                ViewExtKt.setTextWithLimit(tvTopOrgName, currentUser.getCurrentTenant() == null ? null : currentUser.getCurrentTenant().getName(), 8);
                                AppHelper.loadCircleImage(ivTopOrgLogo, currentUser.getCurrentTenant() == null ? null : currentUser.getCurrentTenant().getLogo());
                                ivTopOrgLogoDes.setVisibility(View.GONE);
                            }
                            // Padding of 16dp at the sides, 30dp on top and 10dp at the bottom,
                            // each converted to pixels.
                            rvTenant.setPadding(DensityUtils.dpToPx(16), DensityUtils.dpToPx(30), DensityUtils.dpToPx(16), DensityUtils.dpToPx(10));
                            RecyclerUtilsKt.linear(rvTenant);
                            RecyclerUtilsKt.divider(rvTenant, new DividerSpace(DensityUtils.dpToPx(10)));
                            BindingAdapter setup = RecyclerUtilsKt.setup(rvTenant, new SetupLambda(this, 3));
                            // currentUser is read again here; a null user passes null as the
                            // models.
                            UserModel listUser = CoroutineUtilsKt.currentUser;
                            setup.setModels(listUser != null ? listUser.getCurrentTenantList() : null);
                            // Both click targets use one listener class, told apart by its second
                            // argument.
                            tvTopOrgName.setOnClickListener(new TenantSelectClickListener(this, 0));
                            layTenantJoin.setOnClickListener(new TenantSelectClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TenantSelectPopup(Context context) {
        super(context);
    }
}
