/*
 * Lifecycle observer that ties a coroutine scope to one lifecycle event. When the observed owner
 * reaches the stored event, the scope is cancelled with no cause; every other event is ignored.
 */
package xyz.elvilor.androidutils.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BusUtils$receiveInternal$2$1 implements LifecycleEventObserver {

    public final Lifecycle.Event event;

    public final CoroutineScope subscriber;

    public BusUtils$receiveInternal$2$1(Lifecycle.Event event, CoroutineScope subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }

    // 到达指定的生命周期事件时取消协程作用域
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Identity comparison is exact because lifecycle events are enum constants; cancelling a
        // scope that is already cancelled has no further effect.
        if (this.event == event)
            CoroutineScopeKt.cancel(subscriber, null);
    }
}
