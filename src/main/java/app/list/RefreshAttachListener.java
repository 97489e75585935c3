/*
 * Runs on every layout change of the watched view. It casts the stored view to RecyclerView and,
 * when the current adapter is a BindingAdapter, appends the layout's onBindViewHolderListener to
 * that adapter's onBindViewHolders list.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the refresh layout's preload hook to the RecyclerView's BindingAdapter bind hooks.
 */
public final class RefreshAttachListener implements View.OnLayoutChangeListener {
    public final View view;
    public final PageRefreshLayout layout;

    public RefreshAttachListener(View view, PageRefreshLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PageRefreshLayout pageLayout = this.layout;
        Intrinsics.checkNotNullParameter(pageLayout, "this$0");
        // The cast throws ClassCastException if the stored view is not a RecyclerView; changedView
        // and the bounds are ignored.
        RecyclerView.Adapter adapter = ((RecyclerView) this.view).getAdapter();
        // A null adapter, or an adapter of another type, fails this check and nothing is added.
        if (adapter instanceof BindingAdapter) {
            ((BindingAdapter) adapter).onBindViewHolders.add(pageLayout.onBindViewHolderListener);
        }
    }
}
