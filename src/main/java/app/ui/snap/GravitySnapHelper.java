package app.ui.snap;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.l_2;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.n0_2;
import androidx.recyclerview.widget.o0_2;

import app.camera.ModelAction;

/**
 * Gravity is fixed at construction. Only a LinearLayoutManager gets a snap view; any other layout
 * manager gets null from d.
 */
public final class GravitySnapHelper extends k0_2 {
    public final int gravity;
    public m0_2 horizontalHelper;
    public boolean isRtl;
    public final ModelAction listener;
    public final l_2 scrollListener;
    public n0_2 verticalHelper;

    public GravitySnapHelper(int gravity, ModelAction listener) {
        this.scrollListener = new l_2(this, 1);
        // Accepts Gravity.START, Gravity.END, Gravity.BOTTOM or Gravity.TOP.
        if (!(gravity == 8388611 || gravity == 8388613 || gravity == 80 || gravity == 48)) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.gravity = gravity;
        this.listener = listener;
    }

    @Override
    public final void a(RecyclerView recyclerView) {
        if (recyclerView != null) {
            int gravity = this.gravity;
            if (gravity == 8388611 || gravity == 8388613) {
                // Layout direction 1 is RTL. It is read once at attach and only for START or END,
                // so a later direction change is not picked up.
                this.isRtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == 1;
            }
            if (this.listener != null) {
                recyclerView.addOnScrollListener(this.scrollListener);
            }
        }
        super.a(recyclerView);
    }

    @Override
    public final int[] b(h1_2 layoutManager, View view) {
        // Returns {x, y}; an axis the layout manager cannot scroll stays 0.
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.gravity == 8388611) {
                distances[0] = distanceToEnd(view, getHorizontalHelper(layoutManager), false);
            } else {
                distances[0] = distanceToStart(view, getHorizontalHelper(layoutManager), false);
            }
        } else {
            distances[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            o0_2 verticalHelper2 = getVerticalHelper(layoutManager);
            if (this.gravity == 48) {
                distances[1] = distanceToEnd(view, verticalHelper2, false);
            } else {
                distances[1] = distanceToStart(view, verticalHelper2, false);
            }
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    @Override
    public final View d(h1_2 layoutManager) {
        o0_2 helper;
        if (layoutManager instanceof LinearLayoutManager) {
            int gravity = this.gravity;
            if (gravity == 8388611) {
                helper = getHorizontalHelper(layoutManager);
            } else if (gravity != 8388613) {
                // TOP uses findEndView and BOTTOM uses findStartView. The null branch cannot be
                // reached after the constructor check.
                return gravity != 48 ? gravity != 80 ? null : findStartView(layoutManager, getVerticalHelper(layoutManager)) : findEndView(layoutManager, getVerticalHelper(layoutManager));
            } else {
                helper = getHorizontalHelper(layoutManager);
                return findStartView(layoutManager, helper);
            }
            return findEndView(layoutManager, helper);
        }
        return null;
    }

    public final int distanceToEnd(View view, o0_2 helper, boolean ignoreRtl) {
        if (!this.isRtl || ignoreRtl) {
            return helper.e(view) - helper.k();
        }
        // Passing true makes the mirrored call compute directly, so the two methods never recurse
        // into each other.
        return distanceToStart(view, helper, true);
    }

    private o0_2 getHorizontalHelper(h1_2 layoutManager) {
        // Created on first use and then kept, so it stays bound to the first layout manager seen.
        if (this.horizontalHelper == null) {
            this.horizontalHelper = new m0_2(layoutManager);
        }
        return this.horizontalHelper;
    }

    private o0_2 getVerticalHelper(h1_2 layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = new n0_2(layoutManager);
        }
        return this.verticalHelper;
    }

    public final View findEndView(h1_2 layoutManager, o0_2 helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // -1 means no item is visible, so there is nothing to snap to.
        if (position == -1) {
            return null;
        }
        View view = layoutManager.findViewByPosition(position);
        // Example: 120 / 200 = 0.6 keeps this view, while 80 / 200 = 0.4 moves to position + 1. A
        // zero denominator gives Infinity or NaN instead of throwing.
        float visibleFraction = ((float) (this.isRtl ? helper.l() - helper.e(view) : helper.b(view))) / ((float) helper.c(view));
        // When the last item is fully visible, null is returned, so no snap happens at the end of
        // the list.
        boolean atEdge = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (visibleFraction > 0.5f && !atEdge) {
            return view;
        }
        if (atEdge) {
            return null;
        }
        return layoutManager.findViewByPosition(position + 1);
    }

    public final View findStartView(h1_2 layoutManager, o0_2 helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int position = linearLayoutManager.findLastVisibleItemPosition();
        if (position == -1) {
            return null;
        }
        View view = layoutManager.findViewByPosition(position);
        float visibleFraction = ((float) (this.isRtl ? helper.b(view) : helper.l() - helper.e(view))) / ((float) helper.c(view));
        // Mirrors findEndView: this is at the edge when the first item is fully visible, and the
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

    public final int distanceToStart(View view, o0_2 helper, boolean ignoreRtl) {
        if (!this.isRtl || ignoreRtl) {
            return helper.b(view) - helper.g();
        }
        return distanceToEnd(view, helper, true);
    }
}
