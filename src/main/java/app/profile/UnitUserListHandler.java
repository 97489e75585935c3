/*
 * Serves three roles on the unit user list screen through one Kotlin one-argument function, chosen
 * by kind. Kind 0 binds one user row. Kind 1 reacts to a refresh of the page layout by launching a
 * load on the activity's list view model. Any other kind takes a response and feeds its list to
 * the refresh layout. Rows are numbered from the holder's position, and a non-empty response is
 * added in one addData call.
 */
package app.profile;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.SharedLambda;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ListStateHolder;
import app.api.UnitUsersLoader;
import app.list.ItemHolder;
import app.toolkit.ViewExtKt;
import app.push.util.MessagePushHelper;

import kotlin.Unit;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.CoroutineUtils;
import xyz.elvilor.androidutils.AndroidUtils;
import app.actions.ClickLambda;
import com.drake.brv.utils.RecyclerUtilsKt;
import androidx.core.content.ContextCompat;
import viewbinding.UnitUserListBinding;
import viewbinding.UserCardBinding;

import java.util.Collection;
import java.util.List;

import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.ui.index.me.UnitUserListAct;
import xyz.dorvazo.hby.vm.model.UnitUserModel;

/* Lambdas of the unit user list screen: item binding (0), refresh (1) and list loading (other). */
public final class UnitUserListHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; it selects the branch for every invoke call.
     */
    public final int kind;
    public final UnitUserListAct activity;

    /**
     * The kind picks the branch that invoke runs. The super argument 1 is the arity of the lambda,
     * since every branch takes exactly one argument.
     */
    public UnitUserListHandler(UnitUserListAct activity, int kind) {
        // The lambda takes one argument in every branch.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        UnitUserListAct act = this.activity;
        switch (kind) {
            case 0: {
                ItemHolder holder = (ItemHolder) obj;
                // Throws if the holder is null.
                Intrinsics.checkNotNullParameter(holder, "$this$onBind");
                UnitUserModel user = (UnitUserModel) holder.getData();
                UserCardBinding itemBinding = UserCardBinding.bind(holder.itemView);
                ((AppCompatTextView) itemBinding.tvPos).setText(String.valueOf(holder.getModelPosition() + 1));
                AppCompatTextView nicknameView = (AppCompatTextView) itemBinding.tvNickname;
                Intrinsics.checkNotNullExpressionValue(nicknameView, "itemBinding.tvNickname");
                // The nickname and the job are set through setTextWithLimit with limits 5 and 8.
                ViewExtKt.setTextWithLimit(nicknameView, user.getNickname(), 5);
                AppCompatTextView jobView = (AppCompatTextView) itemBinding.tvJob;
                Intrinsics.checkNotNullExpressionValue(jobView, "itemBinding.tvJob");
                ViewExtKt.setTextWithLimit(jobView, user.getJob(), 8);
                AppCompatTextView signStatusView = (AppCompatTextView) itemBinding.tvSignStatus;
                Application context;
                int iconRes;
                // The sign-in flag picks the text, the color and the icon. Both branches need the
                // initialized application to load the icon and throw with a message if it is null.
                if (user.isSignIn()) {
                    signStatusView.setText("已签到");
                    signStatusView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_30b063));
                    context = AndroidUtils.application;
                    if (context == null) {
                        throw new NullPointerException("AndroidUtils has not been initialized.");
                    }
                    iconRes = R.drawable.ic_checked_select_svg;
                } else {
                    signStatusView.setText("未签到");
                    signStatusView.setTextColor(MessagePushHelper.getResourceColor(R.color.color_999999));
                    context = AndroidUtils.application;
                    if (context == null) {
                        throw new NullPointerException("AndroidUtils has not been initialized.");
                    }
                    iconRes = R.drawable.ic_checked_unselect_svg;
                }
                // The icon goes on the left, with no top, right or bottom drawable.
                signStatusView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, iconRes), null, null, null);
                TextView phoneView = (AppCompatTextView) itemBinding.tvPhoneNumber;
                phoneView.setText(user.getPhoneNumber());
                // The phone number gets a throttled click listener built from the activity and
                // this row's user.
                ViewExtKt.setThrottleClickListener(phoneView, new ClickLambda(11, act, user));
                return unit;
            }
            case 1: {
                // Throws if the refresh layout argument is null.
                Intrinsics.checkNotNullParameter((PageRefreshLayout) obj, "$this$onRefresh");
                ListStateHolder viewModel = (ListStateHolder) act.viewModel.getValue();
                // getClass is only a null check on the view model.
                viewModel.getClass();
                // The loader is launched with the view model and two null arguments.
                CoroutineUtils.launch(viewModel, new UnitUsersLoader(viewModel, null, null));
                return unit;
            }
            default: {
                // Null data takes the failure path; an empty list is handled apart from a
                // non-empty one.
                List<UnitUserModel> records = (List) ((BaseResponse) obj).getData();
                if (records == null) {
                    // A failed request only finishes the refresh, as a failure.
                    ((UnitUserListBinding) act.getBinding()).refreshLayout.finish(false, false);
                } else {
                    if (!records.isEmpty()) {
                        PageRefreshLayout pageRefreshLayout = ((UnitUserListBinding) act.getBinding()).refreshLayout;
                        Intrinsics.checkNotNullExpressionValue(pageRefreshLayout, "binding.refreshLayout");
                        // The whole list goes to addData in one call, with
                        // SharedLambda.NO_MORE_PAGES as its second argument.
                        pageRefreshLayout.addData(records, SharedLambda.NO_MORE_PAGES);
                    } else {
                        RecyclerView recyclerView = ((UnitUserListBinding) act.getBinding()).rv;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
                        // Reads the models already bound, to tell an empty first load from an
                        // empty later page.
                        Collection models = RecyclerUtilsKt.getBindingAdapter(recyclerView).getModels();
                        // No items at all yet: show the empty state, otherwise just finish loading
                        if (models == null || models.isEmpty()) {
                            PageRefreshLayout pageRefreshLayout2 = ((UnitUserListBinding) act.getBinding()).refreshLayout;
                            Intrinsics.checkNotNullExpressionValue(pageRefreshLayout2, "binding.refreshLayout");
                            pageRefreshLayout2.showEmpty();
                        } else {
                            ((UnitUserListBinding) act.getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                return unit;
            }
        }
    }
}
