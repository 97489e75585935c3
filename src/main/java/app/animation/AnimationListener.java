package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End listener of an out-animation (kind 0 background fade, 1 slide): marks the transition
 * finished.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final TransitionBase owner;
    public final int kind;

    public AnimationListener(TransitionBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.finished = true;
    }
}
