// Stand-in for the Android Support Library's v4 ViewCompat (not served: only Google's Maven has it),
// which SmartRefreshLayout 2.0.5 (built against the support library) links to; delegates to androidx.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
