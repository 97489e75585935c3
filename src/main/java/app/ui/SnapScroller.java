package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapScroller extends LinearSmoothScroller {
    public SnapScroller(Context context) {
        super(context);
    }

    /**
     * Always SNAP_TO_START, whatever the scroll target or direction.
     */
    @Override
    public final int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
