package xyz.dorvazo.hby.ui.index;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Cancels the given scope when the target event arrives and ignores every other event. Events are
 * compared by identity, which holds for enum constants.
 */
public final class IndexAct$receiveEvent$$inlined$receive$default$2 implements LifecycleEventObserver {
    public final Lifecycle.Event $targetEvent$inlined;
    public final CoroutineScope $scopeJob$inlined;

    public IndexAct$receiveEvent$$inlined$receive$default$2(Lifecycle.Event event, CoroutineScope scopeJob) {
        this.$targetEvent$inlined = event;
        this.$scopeJob$inlined = scopeJob;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.$targetEvent$inlined == event) {
            CoroutineScopeKt.cancel(this.$scopeJob$inlined, null);
        }

    }
}
