package app.animation;

import android.view.View;

/**
 * Base of the popup transitions: the animated view, the duration in ms and the direction code.
 * started tells that the in-animation has begun; finished is set once the out-animation has
 * ended.
 */
public abstract class TransitionBase {
    public final View view;
    public final int duration;
    public final int direction;
    public boolean started;
    public boolean finished;

    public TransitionBase(View view, int duration, int direction) {
        this.view = view;
        this.duration = duration;
        this.direction = direction;
    }

    public abstract void animateOut();

    public abstract void animateIn();

    public abstract void captureStart();
}
