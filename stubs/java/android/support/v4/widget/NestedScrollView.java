// Stand-in for the Android Support Library's v4 NestedScrollView (not served: only Google's Maven has it),
// which SmartRefreshLayout 2.0.5 (built against the support library) links to; the androidx view under the old name.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
