// Stand-in for the Android Support Library's v4 ViewPager (not served: only Google's Maven has it),
// which SmartRefreshLayout 2.0.5 (built against the support library) links to; the androidx view under the old name.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
