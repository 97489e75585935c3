/*
 * Lifecycle observer that cancels its IntervalController once the observed owner is destroyed;
 * every earlier event is ignored.
 */
package xyz.elvilor.androidutils.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class IntervalUtils$IntervalController$life$1$1 implements LifecycleEventObserver {

    public final IntervalUtils.IntervalController controller;

    public IntervalUtils$IntervalController$life$1$1(IntervalUtils.IntervalController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // ON_DESTROY is the only case handled, so pausing or stopping the owner leaves the
                // controller running.
                controller.cancel();
        }
    }
}
