// Stand-in for BRV's DefaultDecoration (library not served): transparent gaps of setDivider()
// size between rows (vertical list), columns (horizontal list) or both (grid).
package com.drake.brv;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private int size = 1;

    public DefaultDecoration(Context context) {
        this.context = context;
    }

    /** width in px, or in dp when dp is true */
    public void setDivider(int width, boolean dp) {
        this.size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
    }

    /**
     * Only the offsets are set and there is no onDraw, so the gaps stay transparent, whereas BRV's
     * DefaultDecoration can paint them through setColor or setDrawable.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            boolean vertical = ((GridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
            boolean lastInLine = position % span == span - 1;
            boolean lastLine = position / span == (count - 1) / span;
            int across = lastInLine ? 0 : size;
            int along = lastLine ? 0 : size;
            if (vertical) outRect.set(0, 0, across, along);
            else outRect.set(0, 0, along, across);
        } else {
            boolean last = position == count - 1;
            boolean horizontal = lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
            if (horizontal) outRect.set(0, 0, last ? 0 : size, 0);
            else outRect.set(0, 0, 0, last ? 0 : size);
        }
    }
}
