/*
 * Lifecycle observer that cancels its IntervalController when the observed owner reaches the event
 * given at construction. Callers can pick, for example, ON_PAUSE, rather than waiting for
 * ON_DESTROY as the destroy-only observer does.
 */
package xyz.elvilor.androidutils.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class IntervalUtils$IntervalController$life$2$1 implements LifecycleEventObserver {

    public final IntervalUtils.IntervalController controller;

    /**
     * This is compared by identity with each incoming event, which is exact because events are
     * enum constants.
     */
    public final Lifecycle.Event lifeEvent;

    public IntervalUtils$IntervalController$life$2$1(IntervalUtils.IntervalController controller, Lifecycle.Event lifeEvent) {
        this.controller = controller;
        this.lifeEvent = lifeEvent;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only the given event cancels the timer; every other event returns with no effect.
        if (event == lifeEvent) {
            controller.cancel();
        }
    }
}
