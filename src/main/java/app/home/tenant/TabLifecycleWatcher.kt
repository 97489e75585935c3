package app.home.tenant

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class TabLifecycleWatcher(
    private val tab: IncidentListFragment,
    cont: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = watch()

    suspend fun watch() {
        // Bound to the tab's own lifecycle, not the parent fragment's: the list refreshes each
        // time its page becomes the resumed one.
        @Suppress("UNCHECKED_CAST")
        tab.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, IncidentListAutoRefresh(tab, null) as suspend CoroutineScope.() -> Unit)
    }
}
