package app.profile;

import android.app.Application;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;

import java.util.Collection;
import java.util.List;

import app.push.util.MessagePushHelper;
import app.toolkit.ViewExtKt;
import viewbinding.UserCardBinding;
import viewbinding.ActivityMyUnitBinding;
import app.actions.ClickLambda;
import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.ui.index.me.MyUnitAct;
import xyz.dorvazo.hby.vm.model.UnitModel;
import xyz.dorvazo.hby.vm.model.UnitUserModel;

/**
 * One callback class with two roles chosen by type. With 0 it binds one member row of the sign-in
 * list; with any other value it applies a unit response to the activity. Both paths return
 * Unit.INSTANCE.
 */
public final class MyUnitBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final MyUnitAct activity;

    public MyUnitBinder(MyUnitAct activity, int type) {
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BaseBindingActivity act = this.activity;
        switch (this.type) {
            case 0:
                app.list.ItemHolder itemHolder = (app.list.ItemHolder) obj;
                UnitUserModel unitUserModel = (UnitUserModel) itemHolder.getData();
                UserCardBinding itemBinding = UserCardBinding.bind(itemHolder.itemView);
                ((AppCompatTextView) itemBinding.tvPos).setVisibility(View.GONE);
                AppCompatTextView nicknameView = (AppCompatTextView) itemBinding.tvNickname;
                ViewExtKt.setTextWithLimit(nicknameView, unitUserModel.getNickname(), 5);
                AppCompatTextView jobView = (AppCompatTextView) itemBinding.tvJob;
                ViewExtKt.setTextWithLimit(jobView, unitUserModel.getJob(), 8);
                AppCompatTextView signStatusView = (AppCompatTextView) itemBinding.tvSignStatus;
                Application application;
                int drawableId;
                if (unitUserModel.isSignIn()) {
                    signStatusView.setText("已签到");
                    signStatusView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_30b063));
                    // AndroidUtils.application must be set before any row is bound. Otherwise the drawable lookup
                    // below has no Context, and the row throws this NullPointerException.
                    application = xyz.elvilor.androidutils.AndroidUtils.application;
                    if (application == null) {
                        throw new NullPointerException("AndroidUtils has not been initialized.");
                    }
                    drawableId = R.drawable.ic_checked_select_svg;
                } else {
                    signStatusView.setText("未签到");
                    signStatusView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                    application = xyz.elvilor.androidutils.AndroidUtils.application;
                    if (application == null) {
                        throw new NullPointerException("AndroidUtils has not been initialized.");
                    }
                    drawableId = R.drawable.ic_checked_unselect_svg;
                }
                // Only the left slot gets the check icon. Both branches set drawableId, so the
                // icon always matches the signed-in text and colour.
                signStatusView.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(application, drawableId), null, null, null);
                AppCompatTextView phoneView = (AppCompatTextView) itemBinding.tvPhoneNumber;
                phoneView.setText(unitUserModel.getPhoneNumber());
                ViewExtKt.setThrottleClickListener(phoneView, new ClickLambda(6, act, unitUserModel));
                return unit;
            default:
                BaseResponse baseResponse = (BaseResponse) obj;
                UnitModel unitModel = (UnitModel) baseResponse.getData();
                // With null data (a failed request) only the refresh finishes. Otherwise tvDutyNumber
                // shows signInCount and totalCount joined by a slash, for example 3 and 10 give
                // "3/10".
                if (unitModel == null) {
                    ((ActivityMyUnitBinding) act.getBinding()).refreshLayout.finish(false, false);
                } else {
                    ((ActivityMyUnitBinding) act.getBinding()).tvTenantName.setText(app.util2.ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "企业名称:    ", unitModel.getTenantName()));
                    ((ActivityMyUnitBinding) act.getBinding()).tvUnitName.setText(app.util2.ViewUtils.buildColoredText(R.color.color_999999, R.color.color_323232, "所属应急单元:    ", unitModel.getUnitName()));
                    ((ActivityMyUnitBinding) act.getBinding()).tvDutyNumber.setText(unitModel.getSignInCount() + "/" + unitModel.getTotalCount());
                    Collection signInList = unitModel.getSignInList();
                    // A null list and an empty list are handled alike. In that branch the
                    // RecyclerView is not handed a new list, and only refreshLayout is updated.
                    if (signInList == null || signInList.isEmpty()) {
                        PageRefreshLayout pageRefreshLayout2 = ((ActivityMyUnitBinding) act.getBinding()).refreshLayout;
                        pageRefreshLayout2.showEmpty();
                    } else {
                        RecyclerView recyclerView = ((ActivityMyUnitBinding) act.getBinding()).rv;
                        List<UnitUserModel> signInList2 = unitModel.getSignInList();
                        com.drake.brv.utils.RecyclerUtilsKt.setModels(recyclerView, signInList2);
                        PageRefreshLayout pageRefreshLayout = ((ActivityMyUnitBinding) act.getBinding()).refreshLayout;
                        pageRefreshLayout.showContent(false);
                    }
                }
                return unit;
        }
    }
}
