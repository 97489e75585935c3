/*
 * Fades a view's background between transparent and a fixed ARGB color using a ValueAnimator with
 * ArgbEvaluator, which blends each channel separately. captureStart clears the background to
 * transparent, animateIn runs from transparent to startColor, and animateOut runs the reverse
 * unless the inherited finished flag is set.
 */
package app.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class BackgroundFade extends TransitionBase {
    public final int startColor;
    /**
     * Used by both directions; ArgbEvaluator keeps no state between runs.
     */
    public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public BackgroundFade(View view, int duration, int startColor) {
        super(view, duration, 0);
        this.startColor = startColor;
    }

    @Override
    public final void animateOut() {
        if (finished) return;

        ValueAnimator animator = ValueAnimator.ofObject(colorEvaluator, startColor, Color.TRANSPARENT);
        animator.addUpdateListener(new ColorUpdateListener(this, 1));
        // removeAllListeners clears only Animator lifecycle listeners, so the color update
        // listener added just above stays attached.
        animator.removeAllListeners();
        animator.addListener(new AnimationListener(this, 0));
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(duration).start();
    }

    @Override
    public final void animateIn() {
        ValueAnimator animator = ValueAnimator.ofObject(colorEvaluator, Color.TRANSPARENT, startColor);
        animator.addUpdateListener(new ColorUpdateListener(this, 0));
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(duration).start();
    }

    @Override
    public final void captureStart() {
        view.setBackgroundColor(Color.TRANSPARENT);
    }

}
