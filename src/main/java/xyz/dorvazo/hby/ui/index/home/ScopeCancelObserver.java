package xyz.dorvazo.hby.ui.index.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/* Cancels the receiving scope once the observed lifecycle event is reached. */
public final class ScopeCancelObserver implements LifecycleEventObserver {
    /**
     * The single lifecycle event that cancels the scope. Every other event passes through without
     * effect.
     */
    public final Lifecycle.Event targetEvent;
    public final CoroutineScope scope;

    public ScopeCancelObserver(Lifecycle.Event event, CoroutineScope scope) {
        this.targetEvent = event;
        this.scope = scope;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Events are compared by identity, so only the event given at construction cancels.
        // Cancelling an already cancelled scope does nothing.
        if (this.targetEvent == event) {
            CoroutineScopeKt.cancel(this.scope, null);
        }
    }
}
