// Stand-in for the Android Support Library's v7 RecyclerView (not served: only Google's Maven has it),
// which SmartRefreshLayout 2.0.5 (built against the support library) links to; the androidx view under the old name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
