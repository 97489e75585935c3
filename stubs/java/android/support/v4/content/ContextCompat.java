// Stand-in for the Android Support Library's v4 ContextCompat (not served: only Google's Maven has it),
// which SmartRefreshLayout 2.0.5 (built against the support library) links to; delegates to androidx.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
