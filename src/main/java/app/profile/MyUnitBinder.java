package app.profile;

import android.app.Application;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;

import java.util.Collection;
import java.util.List;

import app.util.AppHelper;
import viewbinding.UserCardBinding;
import viewbinding.ActivityMyUnitBinding;
import app.ui.click.ClickLambda;
import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.ui.index.me.MyUnitAct;
import xyz.dorvazo.hby.vm.model.UnitModel;
import xyz.dorvazo.hby.vm.model.UnitUserModel;

/**
 * One callback class with two roles chosen by type. With 0 it binds one member row of the sign-in
 * list; with any other value it applies a unit response to the activity. Both paths return
 * c5.k_2.a.
 */
public final class MyUnitBinder extends n5.i_2 implements m5.l_2 {
    public final int type;
    public final MyUnitAct activity;

    public MyUnitBinder(MyUnitAct myUnitAct, int i) {
        super(1);
        this.type = i;
        this.activity = myUnitAct;
    }

    @Override
    public final Object invoke(Object obj) {
        c5.k_2 unit = c5.k_2.a;
        int ordinal = this.type;
        BaseBindingActivity baseBindingActivity = this.activity;
        switch (ordinal) {
            case 0:
                x2.c_2 itemHolder = (x2.c_2) obj;
                UnitUserModel unitUserModel = (UnitUserModel) itemHolder.d();
                UserCardBinding itemBinding = UserCardBinding.bind(itemHolder.itemView);
                ((AppCompatTextView) itemBinding.tvPos).setVisibility(8);
                AppCompatTextView appCompatTextView = (AppCompatTextView) itemBinding.tvNickname;
                s2.a_2.F(appCompatTextView, unitUserModel.getNickname(), 5);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemBinding.tvJob;
                s2.a_2.F(appCompatTextView2, unitUserModel.getJob(), 8);
                AppCompatTextView signStatusView = (AppCompatTextView) itemBinding.tvSignStatus;
                Application application;
                int drawableId;
                if (unitUserModel.isSignIn()) {
                    signStatusView.setText("已签到");
                    signStatusView.setTextColor(AppHelper.getResourceColor(R.color.color_30b063));
                    // w.q_2.e must be set before any row is bound. Otherwise the drawable lookup
                    // below has no Context, and the row throws this NullPointerException.
                    application = w.q_2.e;
                    if (application == null) {
                        throw new NullPointerException("AndroidUtils has not been initialized.");
                    }
                    drawableId = R.drawable.ic_checked_select_svg;
                } else {
                    signStatusView.setText("未签到");
                    signStatusView.setTextColor(AppHelper.getResourceColor(R.color.color_999999));
                    application = w.q_2.e;
                    if (application == null) {
                        throw new NullPointerException("AndroidUtils has not been initialized.");
                    }
                    drawableId = R.drawable.ic_checked_unselect_svg;
                }
                // Only the left slot gets the check icon. Both branches set drawableId, so the
                // icon always matches the signed-in text and colour.
                signStatusView.setCompoundDrawablesWithIntrinsicBounds(x0.c_2.b(application, drawableId), null, null, null);
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemBinding.tvPhone;
                appCompatTextView3.setText(unitUserModel.getPhoneNumber());
                s2.a_2.A(appCompatTextView3, new ClickLambda(6, baseBindingActivity, unitUserModel));
                return unit;
            default:
                BaseResponse baseResponse = (BaseResponse) obj;
                UnitModel unitModel = (UnitModel) baseResponse.getData();
                // With null data nothing changes, including the refresh layout. Otherwise tvCount
                // shows signInCount and totalCount joined by a slash, for example 3 and 10 give
                // "3/10".
                if (unitModel != null) {
                    int i = MyUnitAct.b;
                    ((ActivityMyUnitBinding) baseBindingActivity.getBinding()).tvTenantName.setText(m3.e_2.r(R.color.color_999999, R.color.color_323232, "企业名称:    ", unitModel.getTenantName()));
                    ((ActivityMyUnitBinding) baseBindingActivity.getBinding()).tvUnitName.setText(m3.e_2.r(R.color.color_999999, R.color.color_323232, "所属应急单元:    ", unitModel.getUnitName()));
                    ((ActivityMyUnitBinding) baseBindingActivity.getBinding()).tvCount.setText(unitModel.getSignInCount() + "/" + unitModel.getTotalCount());
                    Collection signInList = unitModel.getSignInList();
                    // A null list and an empty list are handled alike. In that branch the
                    // RecyclerView is not handed a new list, and only refreshLayout is updated.
                    if (signInList == null || signInList.isEmpty()) {
                        PageRefreshLayout pageRefreshLayout2 = ((ActivityMyUnitBinding) baseBindingActivity.getBinding()).refreshLayout;
                        PageRefreshLayout.F(pageRefreshLayout2);
                    } else {
                        RecyclerView recyclerView = ((ActivityMyUnitBinding) baseBindingActivity.getBinding()).rv;
                        List<UnitUserModel> signInList2 = unitModel.getSignInList();
                        x.h_2.n(recyclerView).i(signInList2);
                        PageRefreshLayout pageRefreshLayout = ((ActivityMyUnitBinding) baseBindingActivity.getBinding()).refreshLayout;
                        PageRefreshLayout.E(pageRefreshLayout, false, 2);
                    }
                }
                return unit;
        }
    }
}
