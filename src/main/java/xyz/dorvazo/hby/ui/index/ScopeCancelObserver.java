/*
 * Cancels a coroutine scope when a lifecycle reaches one chosen event, which ties background work
 * to a screen's life; IndexAct uses it with ON_DESTROY.
 */
package xyz.dorvazo.hby.ui.index;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeCancelObserver implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final CoroutineScope scope;

    public ScopeCancelObserver(Lifecycle.Event event, CoroutineScope scope) {
        this.targetEvent = event;
        this.scope = scope;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // All other events are ignored; passing null to cancel uses the default cancellation
        // cause.
        if (this.targetEvent == event) {
            CoroutineScopeKt.cancel(this.scope, null);
        }

    }
}
