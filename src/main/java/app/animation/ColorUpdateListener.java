/*
 * Applies each frame of a background color animation to the owner's view, casting the animated
 * value to Integer, so the animator must produce boxed ARGB ints as ArgbEvaluator does.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BackgroundFade owner;

    public ColorUpdateListener(BackgroundFade owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Both branches perform the same write, so kind does not change the result.
        switch (kind) {
            case 0:
                owner.view.setBackgroundColor((Integer) animation.getAnimatedValue());
                break;
            default:
                owner.view.setBackgroundColor((Integer) animation.getAnimatedValue());
                break;
        }
    }
}
