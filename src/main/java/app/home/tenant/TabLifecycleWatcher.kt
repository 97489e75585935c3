package app.home.tenant

import app.util.repeatOnState

internal class TabLifecycleWatcher(
    private val tab: IncidentListFragment,
) {

    suspend fun watch() {
        // Bound to the tab's own lifecycle, not the parent fragment's.
        tab.lifecycle.repeatOnState(TabStateObserver(tab, null))
    }
}
