// Stand-in for EasyWindow's WindowLayout (library not served): the FrameLayout that EasyWindow
// adds to the WindowManager as its decor view and that holds the content view.
package com.hjq.window;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WindowLayout extends FrameLayout {
    public WindowLayout(Context context) {
        super(context);
    }

    public WindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
