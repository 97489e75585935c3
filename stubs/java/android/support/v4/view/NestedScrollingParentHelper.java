// Stand-in for the Android Support Library's v4 NestedScrollingParentHelper (not served: only Google's Maven has it),
// which SmartRefreshLayout 2.0.5 (built against the support library) links to; the androidx helper under the old name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
