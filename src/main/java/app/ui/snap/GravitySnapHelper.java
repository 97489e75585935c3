/*
 * Snaps RecyclerView items to one edge chosen by gravity. findSnapView picks the item to align,
 * and calculateDistanceToFinalSnap returns the x and y scroll that puts that item's edge on the
 * list's padded edge. findStartView and findEndView choose between the edge-most visible item and
 * its neighbour by how much of it shows. isRtl is set during attach and makes distanceToStart and
 * distanceToEnd swap roles.
 */
package app.ui.snap;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import app.camera.ModelAction;

/**
 * Gravity is fixed at construction. Only a LinearLayoutManager gets a snap view; any other layout
 * manager gets null from findSnapView.
 */
public final class GravitySnapHelper extends LinearSnapHelper {
    public final int gravity;
    public OrientationHelper horizontalHelper;
    public boolean isRtl;
    public final ModelAction listener;
    public final RecyclerView.OnScrollListener scrollListener;
    public OrientationHelper verticalHelper;

    public GravitySnapHelper(int gravity, ModelAction listener) {
        this.scrollListener = new RecyclerView.OnScrollListener() {};
        // Accepts Gravity.START, Gravity.END, Gravity.BOTTOM or Gravity.TOP.
        if (!(gravity == Gravity.START || gravity == Gravity.END || gravity == Gravity.BOTTOM || gravity == Gravity.TOP)) {
            // Gravity.LEFT and Gravity.RIGHT are rejected here, because their values differ from
            // START and END.
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.gravity = gravity;
        this.listener = listener;
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            int gravity = this.gravity;
            if (gravity == Gravity.START || gravity == Gravity.END) {
                // The direction is read once at attach and only for START or END,
                // so a later direction change is not picked up.
                this.isRtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            }
            if (this.listener != null) {
                recyclerView.addOnScrollListener(this.scrollListener);
            }
        }
        // super is called after isRtl is set, so the initial snap the superclass performs on
        // attach already uses the right direction. A null view skips the setup above but still
        // reaches super.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        int[] distances = new int[2];
        // Only an axis the layout manager scrolls gets a distance, and the other stays 0. On a
        // horizontal list, any gravity but START, including TOP or BOTTOM, measures to the end.
        if (layoutManager.canScrollHorizontally()) {
            if (this.gravity == Gravity.START) {
                distances[0] = distanceToStart(view, getHorizontalHelper(layoutManager), false);
            } else {
                distances[0] = distanceToEnd(view, getHorizontalHelper(layoutManager), false);
            }
        } else {
            distances[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            if (this.gravity == Gravity.TOP) {
                distances[1] = distanceToStart(view, helper, false);
            } else {
                distances[1] = distanceToEnd(view, helper, false);
            }
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper;
        // Any other layout manager gets null here, so there is no snap target.
        if (layoutManager instanceof LinearLayoutManager) {
            int gravity = this.gravity;
            if (gravity == Gravity.START) {
                helper = getHorizontalHelper(layoutManager);
            } else if (gravity != Gravity.END) {
                // TOP uses findStartView and BOTTOM uses findEndView. The null branch cannot be
                // reached after the constructor check.
                return gravity != Gravity.TOP ? gravity != Gravity.BOTTOM ? null : findEndView(layoutManager, getVerticalHelper(layoutManager)) : findStartView(layoutManager, getVerticalHelper(layoutManager));
            } else {
                helper = getHorizontalHelper(layoutManager);
                return findEndView(layoutManager, helper);
            }
            return findStartView(layoutManager, helper);
        }
        return null;
    }

    public final int distanceToStart(View view, OrientationHelper helper, boolean ignoreRtl) {
        // Example without RTL: item start 40 and padded start 16 give 24, the scroll that brings
        // the item's start onto the padding. In RTL the end distance is used, with ignoreRtl true
        // so the two methods do not call each other endlessly.
        if (!this.isRtl || ignoreRtl) {
            return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        }
        return distanceToEnd(view, helper, true);
    }

    /**
     * The helper is created for the first layout manager passed and reused afterwards, even if a
     * different manager is passed later.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        if (position == -1) {
            return null;
        }
        View view = layoutManager.findViewByPosition(position);
        // This is the share of the item showing past the start edge: an item 200 wide with its end
        // at 120 gives 0.6. In RTL the start edge is on the right, so the shown part is total
        // space minus the item's start.
        float visibleFraction = ((float) (this.isRtl ? helper.getTotalSpace() - helper.getDecoratedStart(view) : helper.getDecoratedEnd(view))) / ((float) helper.getDecoratedMeasurement(view));
        // True when the last item is fully visible, so the list cannot scroll further toward its
        // end.
        boolean atEdge = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        // If more than half is showing and the list is not at its end, this item is the target. At
        // exactly 0.5, the next item is chosen instead.
        if (visibleFraction > 0.5f && !atEdge) {
            return view;
        }
        // At the end no view is returned, so no snap pulls the list back from its last items.
        if (atEdge) {
            return null;
        }
        return layoutManager.findViewByPosition(position + 1);
    }

    public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findLastVisibleItemPosition();
        if (position == -1) {
            return null;
        }
        View view = layoutManager.findViewByPosition(position);
        // Example without RTL: total space 1000, item start 900 and width 200 give 0.5, which is
        // not above 0.5. So position - 1 is used, unless the first item is fully visible.
        float visibleFraction = ((float) (this.isRtl ? helper.getDecoratedEnd(view) : helper.getTotalSpace() - helper.getDecoratedStart(view))) / ((float) helper.getDecoratedMeasurement(view));
        // Mirrors findStartView: this is at the edge when the first item is fully visible, and the
        // fallback is position - 1.
        boolean atEdge = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        if (visibleFraction > 0.5f && !atEdge) {
            return view;
        }
        if (atEdge) {
            return null;
        }
        return layoutManager.findViewByPosition(position - 1);
    }

    public final int distanceToEnd(View view, OrientationHelper helper, boolean ignoreRtl) {
        if (!this.isRtl || ignoreRtl) {
            return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
        }
        return distanceToStart(view, helper, true);
    }
}
