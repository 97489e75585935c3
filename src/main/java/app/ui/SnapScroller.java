package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.j0_2;

public final class SnapScroller extends j0_2 {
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
