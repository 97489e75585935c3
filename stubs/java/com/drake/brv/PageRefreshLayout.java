// Stand-in for BRV's PageRefreshLayout (library not served): a SmartRefreshLayout that pages a
// BindingAdapter. A refresh resets index to startIndex and runs the onRefresh block; load-more
// runs onLoadMore (or onRefresh); addData() replaces (refresh) or appends (load more) the models
// and moves index on by one page. Its content is wrapped in a StateLayout for showEmpty().
package com.drake.brv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.list.ItemHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PageRefreshLayout extends SmartRefreshLayout implements OnRefreshLoadMoreListener {
    /** First page index, used by every refresh. */
    public static int startIndex = 1;

    private int index = startIndex;
    private Function1<? super PageRefreshLayout, Unit> onRefresh;
    private Function1<? super PageRefreshLayout, Unit> onLoadMore;
    private StateLayout stateLayout;
    private View contentView;
    private boolean stateEnabled = true;
    /** The refresh or load-more under way (Refreshing or Loading) that finish() ends; null when none is. */
    private RefreshState running;
    /** How many rows before the end a bind starts loading the next page (onBindViewHolderListener). */
    public int preloadIndex = 3;
    /** Starts loading the next page once a row near the end is bound, while more pages may come. */
    public final Function2<ItemHolder, Integer, Unit> onBindViewHolderListener = (holder, position) -> {
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        if (mEnableLoadMore && !mFooterNoMoreData && getState() == RefreshState.None
                && adapter != null && position >= adapter.getItemCount() - 1 - preloadIndex) {
            autoLoadMore();
        }
        return Unit.INSTANCE;
    };

    public PageRefreshLayout(Context context) {
        super(context);
    }

    public PageRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnRefreshLoadMoreListener(this);
        contentView = mRefreshContent != null ? mRefreshContent.getView() : null;
        if (stateEnabled && contentView != null) {
            stateLayout = new StateLayout(getContext());
            removeView(contentView);
            stateLayout.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stateLayout.setContent(contentView);
            setRefreshContent(stateLayout);
            stateLayout.onRefresh((layout, tag) -> {
                notifyStateChanged(RefreshState.Refreshing);
                onRefresh(this);
                return Unit.INSTANCE;
            });
        }
    }

    /** The default footer is added on attach: it then shows that a page answered before it said no more pages follow. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mFooterNoMoreData) {
            mFooterNoMoreData = false;
            setNoMoreData(true);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public StateLayout getStateLayout() {
        return stateLayout;
    }

    public boolean getStateEnabled() {
        return stateEnabled;
    }

    public void setStateEnabled(boolean stateEnabled) {
        this.stateEnabled = stateEnabled;
    }

    public PageRefreshLayout onRefresh(Function1<? super PageRefreshLayout, Unit> block) {
        onRefresh = block;
        return this;
    }

    public PageRefreshLayout onLoadMore(Function1<? super PageRefreshLayout, Unit> block) {
        onLoadMore = block;
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        running = RefreshState.Refreshing;
        setNoMoreData(false);
        index = startIndex;
        if (onRefresh != null) onRefresh.invoke(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        running = RefreshState.Loading;
        Function1<? super PageRefreshLayout, Unit> block = onLoadMore != null ? onLoadMore : onRefresh;
        if (block != null) block.invoke(this);
    }

    /** Refreshes at once without the pull animation (through loading when a state page shows). */
    public void refresh() {
        if (stateLayout == null || stateLayout.getStatus() == Status.CONTENT) {
            notifyStateChanged(RefreshState.Refreshing);
            onRefresh(this);
        } else {
            stateLayout.refresh();
        }
    }

    public void showEmpty(Object tag) {
        if (stateLayout != null) stateLayout.showEmpty(tag);
        finish(true, true);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showContent(boolean hasMore, Object tag) {
        finish(true, hasMore);
        if (stateLayout != null) stateLayout.showContent(tag);
    }

    public void showContent(boolean hasMore) {
        showContent(hasMore, null);
    }

    public void showContent() {
        showContent(true, null);
    }

    /**
     * Ends the refresh or load-more under way, once; hasMore false marks that no more pages exist.
     * With none under way (already ended) it only marks whether more pages exist.
     */
    public void finish(boolean success, boolean hasMore) {
        RefreshState action = running;
        running = null;
        if (action == RefreshState.Refreshing) {
            if (hasMore) finishRefresh(success);
            else finishRefreshWithNoMoreData();
        } else if (action == RefreshState.Loading) {
            if (hasMore) finishLoadMore(success);
            else finishLoadMoreWithNoMoreData();
        } else {
            setNoMoreData(!hasMore);
        }
    }

    /**
     * A refresh() that ran before the layout was attached has no header to close: SmartRefreshLayout
     * would keep it Refreshing (and loop through setNoMoreData), so it ends here at once.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        if (mRefreshHeader == null && mState == RefreshState.Refreshing) notifyStateChanged(RefreshState.None);
        return super.finishRefresh(delayed, success, noMoreData);
    }

    public void addData(List<?> data, Function2<? super BindingAdapter, ? super List<?>, Boolean> hasMore) {
        addData(data, null, null, hasMore);
    }

    /**
     * A refresh (or the first page) replaces the models (or shows empty when isEmpty() says so); a load-more appends
     * them. index then moves to the next page and hasMore(adapter, data) decides whether more
     * pages may load. null isEmpty means "data is null or empty"; null hasMore means true.
     */
    public void addData(List<?> data, BindingAdapter adapter, Function0<Boolean> isEmpty, Function2<? super BindingAdapter, ? super List<?>, Boolean> hasMore) {
        BindingAdapter target = adapter != null ? adapter : RecyclerUtilsKt.getBindingAdapter(findRecyclerView());
        boolean refreshing = running == RefreshState.Refreshing || index == startIndex;
        if (refreshing) {
            target.setModels(null);
            target.addModels(data, false, -1);
            boolean empty = isEmpty != null ? isEmpty.invoke() : data == null || data.isEmpty();
            if (empty) {
                showEmpty();
                return;
            }
        } else {
            target.addModels(data);
        }
        boolean more = hasMore == null || hasMore.invoke(target, data);
        index += 1;
        if (refreshing) showContent(more);
        else finish(true, more);
    }

    private RecyclerView findRecyclerView() {
        RecyclerView rv = contentView instanceof RecyclerView ? (RecyclerView) contentView : find(contentView);
        if (rv == null) throw new UnsupportedOperationException("PageRefreshLayout require direct child is RecyclerView or specify adapter");
        return rv;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView rv = find(group.getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }
}
