/*
 * Holds a PageRefreshLayout as a RefreshHook and defines no methods of its own.
 */
package app.list;

import com.drake.brv.PageRefreshLayout;

import app.ui.RefreshHook;

public final class RefreshCallback implements RefreshHook {
    public final PageRefreshLayout layout;

    public RefreshCallback(PageRefreshLayout layout) {
        this.layout = layout;
    }
}
