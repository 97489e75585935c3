/*
 * Wraps any lifecycle observer as a single LifecycleEventObserver and records the lifecycle state
 * that observer has reached. dispatchEvent forwards one event and moves that recorded state.
 */
package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWithState {
    public final LifecycleEventObserver lifecycleObserver;
    public Lifecycle.State state;

    public ObserverWithState(LifecycleObserver observer, Lifecycle.State initialState) {
        LifecycleEventObserver eventObserver;
        Intrinsics.checkNotNull(observer);
        boolean isEventObserver = observer instanceof LifecycleEventObserver;
        boolean isDefaultObserver = observer instanceof DefaultLifecycleObserver;
        // An observer implementing both interfaces is passed twice, so the adapter can deliver the
        // typed callbacks and the raw event; default-only observers pass null.
        if (isEventObserver && isDefaultObserver) {
            eventObserver = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver) observer, (LifecycleEventObserver) observer);
        } else if (isDefaultObserver) {
            eventObserver = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver) observer, null);
        } else if (isEventObserver) {
            eventObserver = (LifecycleEventObserver) observer;
        } else {
            // Lifecycling keeps its adapter cache private: it picks the generated adapters of the
            // observer's class (one wrapped directly, several combined) or the reflective observer.
            eventObserver = Lifecycling.lifecycleEventObserver(observer);
        }
        this.lifecycleObserver = eventObserver;
        this.state = initialState;
    }

    public final void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State state1 = this.state;
        Intrinsics.checkNotNullParameter(state1, "state1");
        // While the callback runs, state is the lower of the old state and the target. A downward
        // event is already visible lowered, for example RESUMED to STARTED on ON_PAUSE, while an
        // upward event keeps the old state until the callback returns.
        if (targetState.compareTo(state1) < 0) {
            state1 = targetState;
        }
        this.state = state1;
        this.lifecycleObserver.onStateChanged(owner, event);
        // Afterwards the recorded state equals the event's target, whichever direction the event
        // moved.
        this.state = targetState;
    }
}
