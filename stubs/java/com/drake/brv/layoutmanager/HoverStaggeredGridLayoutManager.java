// Stand-in for BRV's com.drake.brv.layoutmanager.HoverStaggeredGridLayoutManager (BRV is not
// served): a StaggeredGridLayoutManager holding the pending scroll position and offset that
// app.hover's ScrollRestoreListener applies (D = position, -1 for none; E = offset), named as it
// reads them.
package com.drake.brv.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class HoverStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public int D = RecyclerView.NO_POSITION;
    public int E = Integer.MIN_VALUE;

    public HoverStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
