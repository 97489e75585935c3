/*
 * Pull-to-refresh list of users, structured like the notice list. setupPageData observes the
 * ListStateHolder's users with UnitUserListHandler index 2 wrapped in a FunctionWrapper.
 * setupPageView sets the title and back arrow, and installs UnitUserListHandler index 1 for
 * refresh. It launches UnitUserListLoadCoroutine in the lifecycle scope for the first load, then
 * configures the RecyclerView with padding, a vertical layout, 10-unit dividers and a SetupLambda
 * bound to this activity. Both the observer and the refresh handler are built from the activity,
 * so they can reach its binding and view model.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.FunctionWrapper;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.list.SetupLambda;

import app.profile.UnitUserListHandler;
import app.profile.UnitUserListLoadCoroutine;
import app.profile.ViewModelLambda;

import app.ui.callback.DividerSpace;
import com.drake.brv.utils.RecyclerUtilsKt;

import utils.DensityUtils;

import androidx.viewbinding.ViewBindings;

import viewbinding.TitleBarBinding;
import viewbinding.UnitUserListBinding;

import app.api.ListStateHolder;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 人员列表
 */
public final class UnitUserListAct extends BaseBindingActivity {

    /**
     * Public constant set to 0; this class does not read it.
     */
    public static final int defaultIndex = 0;

    public final ViewModelLazy viewModel;

    {
        // ListStateHolder is obtained through the same lazy view-model path as the other screens,
        // with ViewModelLambda 9 as store and 8 as factory.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ListStateHolder.class), new ViewModelLambda(this, 9), new ViewModelLambda(this, 8), new ActivityCreationExtrasProvider(this, 19));
    }

    @Override
    public final ViewBinding createBinding() {
        // Children are checked one at a time with id kept current, so the thrown message names the
        // first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_unit_user_list, null, false);
        int id = R.id.includeTitle;
        View includeTitle = ViewBindings.findChildViewById(view, R.id.includeTitle);
        if (includeTitle != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
            id = R.id.refreshLayout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.rv;
                RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
                if (rv != null) {
                    return new UnitUserListBinding((ConstraintLayout) view, titleBar, refreshLayout, rv);
                }
            }
        }
        // Reached only after a failed lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPageData() {
        // The observer is bound to this activity's lifecycle, and the first getValue here creates
        // the view model.
        super.setupPageData();
        ((ListStateHolder) viewModel.getValue()).users.observe(this, new FunctionWrapper(9, new UnitUserListHandler(this, 2)));
    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        super.setupPageView();

        ((UnitUserListBinding) getBinding()).includeTitle.tvTitle.setText("人员列表");

        ((UnitUserListBinding) getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 19));

        PageRefreshLayout refreshView = ((UnitUserListBinding) getBinding()).refreshLayout;
        // The layout keeps the handler with index 1 as its refresh callback.
        refreshView.onRefresh(new UnitUserListHandler(this, 1));

        //加载数据
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnitUserListLoadCoroutine(this, null));

        ((UnitUserListBinding) getBinding()).rv.setPadding(DensityUtils.dp(16), DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(10));
        RecyclerView rv = ((UnitUserListBinding) getBinding()).rv;
        RecyclerUtilsKt.linear(rv);
        RecyclerUtilsKt.divider(rv, new DividerSpace(DensityUtils.dp(10)));
        // Unlike the notice list, item setup here is a SetupLambda holding this activity, so item
        // binding can reach the activity.
        RecyclerUtilsKt.setup(rv, new SetupLambda(this, 11));
    }
}
