// Stand-in for BRV's com.drake.brv.layoutmanager.HoverLinearLayoutManager (BRV is not served):
// a LinearLayoutManager holding the pending scroll position and offset that app.hover's
// ScrollRestoreListener applies (f = position, -1 for none; g = offset), named as it reads them.
package com.drake.brv.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HoverLinearLayoutManager extends LinearLayoutManager {
    public int f = RecyclerView.NO_POSITION;
    public int g = Integer.MIN_VALUE;

    public HoverLinearLayoutManager(Context context) {
        super(context);
    }
}
