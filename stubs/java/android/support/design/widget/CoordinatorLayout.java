// Stand-in for the Android Support Library's design CoordinatorLayout (not served: only Google's
// Maven has it), which SmartRefreshLayout 2.0.5 (built against the support library) links to; the
// androidx CoordinatorLayout under the old name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
