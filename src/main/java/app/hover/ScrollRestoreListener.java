/*
 * Restores a scroll position in one of three hover layout managers after the next global layout.
 * The constructor captures the manager, the view tree observer and a kind code. onGlobalLayout
 * unregisters itself, casts the manager by kind, and checks the field n, f or D. If that field is
 * not -1, it calls scrollToPositionWithOffset with that value and with o, g or E. It then writes
 * -1 and Integer.MIN_VALUE back, so the same values are not applied again.
 */
package app.hover;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.layoutmanager.HoverGridLayoutManager;
import com.drake.brv.layoutmanager.HoverLinearLayoutManager;
import com.drake.brv.layoutmanager.HoverStaggeredGridLayoutManager;

/**
 * Applies the pending scroll position of a hover layout manager once, after the next layout pass.
 */
public final class ScrollRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {

    // 0: grid, 1: linear, anything else: staggered grid
    public final int kind;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * This must be the observer the listener was added to, since removal goes through it; removing
     * from a different observer leaves the original registration in place.
     */
    public final ViewTreeObserver viewTreeObserver;

    public ScrollRestoreListener(RecyclerView.LayoutManager layoutManager, ViewTreeObserver viewTreeObserver, int kind) {
        this.kind = kind;
        this.layoutManager = layoutManager;
        this.viewTreeObserver = viewTreeObserver;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
        // The kind picks the cast, so a manager of a different type from the one its kind implies
        // throws ClassCastException. Any value other than 0 or 1, for example 2 or -5, takes the
        // staggered grid branch.
        switch (kind) {
            case 0:
                // The listener is removed before anything else, so the restore runs on one layout
                // pass only, even when no position is pending.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                HoverGridLayoutManager hoverGridLayoutManager = (HoverGridLayoutManager) layoutManager;
                int gridPosition = hoverGridLayoutManager.n;
                // A value of -1 leaves the manager untouched and the listener simply returns.
                if (gridPosition != -1) {
                    hoverGridLayoutManager.scrollToPositionWithOffset(gridPosition, hoverGridLayoutManager.o);
                    // The fields are reset to -1 and Integer.MIN_VALUE, so a later layout or
                    // restore finds nothing to apply.
                    hoverGridLayoutManager.n = -1;
                    hoverGridLayoutManager.o = Integer.MIN_VALUE;
                    return;
                }
                return;
            case 1:
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                HoverLinearLayoutManager hoverLinearLayoutManager = (HoverLinearLayoutManager) layoutManager;
                int linearPosition = hoverLinearLayoutManager.f;
                if (linearPosition != -1) {
                    hoverLinearLayoutManager.scrollToPositionWithOffset(linearPosition, hoverLinearLayoutManager.g);
                    hoverLinearLayoutManager.f = -1;
                    hoverLinearLayoutManager.g = Integer.MIN_VALUE;
                    return;
                }
                return;
            default:
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                HoverStaggeredGridLayoutManager hoverStaggeredGridLayoutManager = (HoverStaggeredGridLayoutManager) layoutManager;
                int staggeredPosition = hoverStaggeredGridLayoutManager.D;
                if (staggeredPosition != -1) {
                    hoverStaggeredGridLayoutManager.scrollToPositionWithOffset(staggeredPosition, hoverStaggeredGridLayoutManager.E);
                    hoverStaggeredGridLayoutManager.D = -1;
                    hoverStaggeredGridLayoutManager.E = Integer.MIN_VALUE;
                    return;
                }
                return;
        }
    }
}
