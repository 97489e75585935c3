// Stand-in for StateLayout (library not served): a FrameLayout that shows either its content
// view or one of the empty / error / loading layouts (StateConfig defaults), and runs its
// onRefresh block when it enters loading with refresh.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class StateLayout extends FrameLayout {
    private final EnumMap<Status, View> statusViews = new EnumMap<>(Status.class);
    private Function2<? super StateLayout, Object, Unit> onRefresh;
    private Status status = Status.CONTENT;
    private View content;
    private int emptyLayout = View.NO_ID;
    private int errorLayout = View.NO_ID;
    private int loadingLayout = View.NO_ID;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (content == null && getChildCount() > 0) content = getChildAt(0);
    }

    public void setContent(View view) {
        content = view;
    }

    public Status getStatus() {
        return status;
    }

    public int getEmptyLayout() {
        return emptyLayout == View.NO_ID ? StateConfig.emptyLayout : emptyLayout;
    }

    public void setEmptyLayout(int layout) {
        emptyLayout = layout;
    }

    public int getErrorLayout() {
        return errorLayout == View.NO_ID ? StateConfig.errorLayout : errorLayout;
    }

    public void setErrorLayout(int layout) {
        errorLayout = layout;
    }

    public int getLoadingLayout() {
        return loadingLayout == View.NO_ID ? StateConfig.loadingLayout : loadingLayout;
    }

    public void setLoadingLayout(int layout) {
        loadingLayout = layout;
    }

    /** block(stateLayout, tag) runs each time loading is shown with refresh = true. */
    public StateLayout onRefresh(Function2<? super StateLayout, Object, Unit> block) {
        onRefresh = block;
        return this;
    }

    /**
     * The tag is dropped in this stub: it switches the view without running any per-state
     * callback, while the StateLayout library hands the tag to its onEmpty, onError and onContent
     * blocks.
     */
    public void showEmpty(Object tag) {
        show(Status.EMPTY);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showError(Object tag) {
        show(Status.ERROR);
    }

    public void showContent(Object tag) {
        show(Status.CONTENT);
    }

    public void showContent() {
        showContent(null);
    }

    public void showLoading(Object tag, boolean silent, boolean refresh) {
        if (!silent) show(Status.LOADING);
        if (refresh && onRefresh != null) onRefresh.invoke(this, tag);
    }

    /** Shows loading and runs the onRefresh block. */
    public void refresh() {
        showLoading(null, false, true);
    }

    private void show(Status target) {
        status = target;
        View shown = target == Status.CONTENT ? content : statusView(target);
        if (content != null) content.setVisibility(shown == content ? View.VISIBLE : View.GONE);
        for (View v : statusViews.values()) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
    }

    private View statusView(Status target) {
        View view = statusViews.get(target);
        if (view != null) return view;
        int layout = target == Status.EMPTY ? getEmptyLayout() : target == Status.ERROR ? getErrorLayout() : getLoadingLayout();
        if (layout == View.NO_ID) return null;
        view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(view);
        statusViews.put(target, view);
        return view;
    }
}
