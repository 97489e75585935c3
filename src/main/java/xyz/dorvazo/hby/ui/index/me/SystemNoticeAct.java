/*
 * Paged list of system notices with pull to refresh. setupPageData observes the view model's
 * notices with NoticeRefreshHandler index 1 wrapped in a FunctionWrapper, so new data reaches the
 * list. setupPageView sets the title, installs NoticeRefreshHandler index 0 as the refresh
 * callback, and launches SystemNoticeRefreshJob in the lifecycle scope for the first load. It then
 * lays out the RecyclerView as a vertical list with padding and 10-unit dividers, using
 * ContextOperation.SETUP_MESSAGE for item setup. The two NoticeRefreshHandler instances differ
 * only by index, one for refresh and one for incoming data.
 */
package xyz.dorvazo.hby.ui.index.me;

import app.ui.callback.ScreenClickListener;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.context.ContextOperation;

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

import app.profile.NoticeRefreshHandler;
import app.profile.SystemNoticeRefreshJob;
import app.profile.ViewModelLambda;

import app.ui.callback.DividerSpace;
import com.drake.brv.utils.RecyclerUtilsKt;

import utils.DensityUtils;

import androidx.viewbinding.ViewBindings;

import viewbinding.SystemNoticeBinding;
import viewbinding.TitleBarBinding;

import app.api.SystemNoticeViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 系统通知
 */
public final class SystemNoticeAct extends BaseBindingActivity {

    /**
     * Public constant set to 0; not read inside this class.
     */
    public static final int defaultIndex = 0;

    public final ViewModelLazy viewModel;

    /**
     * Final and set to 10 in the initializer, so the page size cannot change for the life of the
     * activity.
     */
    public final int pageSize;

    {
        // Store from ViewModelLambda 7, factory from 6; the view model is created on the first
        // getValue, which happens in setupPageData.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SystemNoticeViewModel.class), new ViewModelLambda(this, 7), new ViewModelLambda(this, 6), new ActivityCreationExtrasProvider(this, 18));
        pageSize = 10;
    }

    @Override
    public final ViewBinding createBinding() {
        // Lookups run in order and id tracks the current one, so a missing child is named in the
        // exception.
        View view = getLayoutInflater().inflate(R.layout.activity_system_notice, null, false);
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
                    return new SystemNoticeBinding((ConstraintLayout) view, titleBar, refreshLayout, rv);
                }
            }
        }
        // Only reached when a required child was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPageData() {
        // The observer is registered with the activity as lifecycle owner, so it is dropped when
        // the activity is destroyed.
        super.setupPageData();
        ((SystemNoticeViewModel) viewModel.getValue()).notices.observe(this, new FunctionWrapper(8, new NoticeRefreshHandler(this, 1)));
    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        super.setupPageView();

        ((SystemNoticeBinding) getBinding()).includeTitle.tvTitle.setText("系统通知");

        ((SystemNoticeBinding) getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 18));

        PageRefreshLayout refreshView = ((SystemNoticeBinding) getBinding()).refreshLayout;
        // Index 0 is the refresh handler; index 1 is the one that receives notice updates in
        // setupPageData.
        refreshView.onRefresh(new NoticeRefreshHandler(this, 0));

        //加载数据
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SystemNoticeRefreshJob(this, null));

        ((SystemNoticeBinding) getBinding()).rv.setPadding(DensityUtils.dp(16), DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(10));
        RecyclerView rv = ((SystemNoticeBinding) getBinding()).rv;
        // Linear layout first, then the divider, then item setup; all three apply to the same
        // RecyclerView.
        RecyclerUtilsKt.linear(rv);
        RecyclerUtilsKt.divider(rv, new DividerSpace(DensityUtils.dp(10)));
        // ContextOperation.SETUP_MESSAGE is a shared constant, not an object built from this
        // activity.
        RecyclerUtilsKt.setup(rv, ContextOperation.SETUP_MESSAGE);
    }
}
