// Stand-in for StateLayout's StateConfig (library not served): app-wide default layouts that
// every StateLayout inflates for its empty, error and loading states (View.NO_ID = none).
package com.drake.statelayout;

import android.view.View;

public final class StateConfig {
    public static int emptyLayout = View.NO_ID;
    public static int errorLayout = View.NO_ID;
    public static int loadingLayout = View.NO_ID;

    private StateConfig() {
    }
}
