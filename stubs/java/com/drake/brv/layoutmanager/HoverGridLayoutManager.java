// Stand-in for BRV's com.drake.brv.layoutmanager.HoverGridLayoutManager (BRV is not served):
// a GridLayoutManager holding the pending scroll position and offset that app.hover's
// ScrollRestoreListener applies (n = position, -1 for none; o = offset), named as it reads them.
package com.drake.brv.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HoverGridLayoutManager extends GridLayoutManager {
    public int n = RecyclerView.NO_POSITION;
    public int o = Integer.MIN_VALUE;

    public HoverGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
