package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.context.ContextOperation;

import binding.PageBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.FunctionWrapper;

import com.drake.brv.PageRefreshLayout;
import com.hby.hby.R;

import ext.KtExtensions;

import kotlin.jvm.internal.Reflection;

import lifecycle.AndroidUtils;

import app.profile.NoticeRefreshHandler;
import profile.SystemNoticeLoader;
import app.profile.ViewModelLambda;

import recycler.AdapterUtilsKt;

import utils.DensityUtils;

import views.ViewFinder;

import viewbinding.SystemNoticeBinding;
import viewbinding.TitleBarBinding;

import viewmodel.SystemNoticeViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 系统通知
 */
public final class SystemNoticeAct extends BaseBindingActivity {

    public static final int defaultIndex = 0;

    public final ViewModelLazy viewModel;

    public final int pageSize;

    {
        // ViewModelLazy creates SystemNoticeViewModel on first getValue.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SystemNoticeViewModel.class), new ViewModelLambda(this, 7), new ViewModelLambda(this, 6), new ActivityCreationExtrasProvider(this, 18));
        // Fixed at 10 items per page for every instance.
        pageSize = 10;
    }

    @Override
    public final PageBinding createBinding() {
        // Inflated with no parent. id tracks the view being looked up, so a missing one is named
        // in the exception.
        View view = getLayoutInflater().inflate(R.layout.activity_system_notice, null, false);
        int id = R.id.includeTitle;
        View includeTitle = ViewFinder.findChildViewById(R.id.includeTitle, view);
        if (includeTitle != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
            id = R.id.refreshLayout;
            PageRefreshLayout refreshLayout = (PageRefreshLayout) ViewFinder.findChildViewById(R.id.refreshLayout, view);
            if (refreshLayout != null) {
                id = R.id.rv;
                RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(R.id.rv, view);
                if (rv != null) {
                    return new SystemNoticeBinding((ConstraintLayout) view, titleBar, refreshLayout, rv);
                }
            }
        }
        // For example, a layout without rv fails with rv's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPageData() {
        // The notices observer and the refresh listener both use NoticeRefreshHandler. They are
        // told apart only by index 1 here and 0 in setupPageView.
        super.setupPageData();
        ((SystemNoticeViewModel) viewModel.getValue()).notices.e(this, new FunctionWrapper(8, new NoticeRefreshHandler(this, 1)));
    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        super.setupPageView();

        ((TextView) ((SystemNoticeBinding) getBinding()).titleBar.tvTitle).setText("系统通知");

        ((ImageView) ((SystemNoticeBinding) getBinding()).titleBar.ivBack).setOnClickListener(new com.luck.lib.camerax.a_2(this, 18));

        PageRefreshLayout refreshView = ((SystemNoticeBinding) getBinding()).refreshLayout;
        // The refresh listener gets index 0. Changing it to 1 would make it the same handler as
        // the notices observer.
        refreshView.A1 = new NoticeRefreshHandler(this, 0);

        //加载数据
        KtExtensions.launch(AndroidUtils.getLifecycleScope(this), null, new SystemNoticeLoader(this, null), 3);

        ((SystemNoticeBinding) getBinding()).rv.setPadding(DensityUtils.dp(16), DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(10));
        // Order is linear layout, then a 10 dp divider, then setup with SETUP_MESSAGE as the item
        // binder. The padding above is 16 dp at the sides and 10 dp top and bottom.
        RecyclerView rv = ((SystemNoticeBinding) getBinding()).rv;
        AdapterUtilsKt.linear(rv);
        AdapterUtilsKt.divider(rv, DensityUtils.dp(10));
        AdapterUtilsKt.setup(rv, ContextOperation.SETUP_MESSAGE);
    }
}
