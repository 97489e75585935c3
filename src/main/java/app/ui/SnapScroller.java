package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapScroller extends LinearSmoothScroller {
    public SnapScroller(Context context) {
        super(context);
    }

    /**
     * Always -1, whatever the scroll target or direction.
     */
    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
