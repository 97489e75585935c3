package xyz.elvilor.androidutils.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class IntervalUtils$IntervalController$life$2$1 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                throw null;
            // Every event other than ON_DESTROY returns with no effect.
            default:
                return;
        }
    }
}
