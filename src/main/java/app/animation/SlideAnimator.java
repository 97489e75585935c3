/*
 * Slides a view off one edge and back, in two variants chosen at construction. captureStart must
 * run first: it records the current translation as startX/startY, moves the view offscreen through
 * moveOffscreen, and records the resulting translation as endX/endY. Variant 0 shifts by the
 * view's own measured size for side codes 5 to 8 and also fades alpha, while any other variant
 * shifts past the parent's edge for codes 9 to 12 using layout bounds. animateOut heads for the
 * end position with an AnimationListener attached, and animateIn returns to the start position.
 */
package app.animation;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.camera.SideCodes;

public final class SlideAnimator extends TransitionBase {
    /**
     * startX/startY hold the translation seen before going offscreen and endX/endY the offscreen
     * one; animateIn targets the first pair, animateOut the second.
     */
    public float startX;
    public float endX;
    public float startY;
    public float endY;
    public final int variant;

    public SlideAnimator(View view, int duration, int direction, int variant) {
        super(view, duration, direction);
        this.variant = variant;
    }

    @Override
    public final void animateOut() {
        final int durationMs = duration;
        switch (variant) {
            case 0:
                if (!finished) {
                    ViewPropertyAnimator removeAnim = view.animate()
                            .translationX(endX)
                            .translationY(endY)
                            .alpha(0.0f)
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .setDuration(durationMs)
                            .withLayer();
                    removeAnim.setListener(new AnimationListener(this, 1));
                    removeAnim.start();
                }
                break;
            default:
                if (!finished) {
                    ViewPropertyAnimator slideAnim = null;
                    // Unlike moveOffscreen, these exit targets replace the current translation
                    // rather than adding to it.
                    switch (SideCodes.resolveSide(direction)) {
                        case 9:
                            // Moves left so the right edge reaches the parent's left edge: with
                            // getRight() 400, endX is -400.
                            endX = -view.getRight();
                            slideAnim = view.animate().translationX(endX);
                            break;
                        case 10:
                            // Distance from the view's left edge to the parent's measured right
                            // edge; with parent width 1080 and getLeft() 100, endX is 980, so the
                            // left edge lands on the parent's right edge.
                            endX = ((View) view.getParent()).getMeasuredWidth() - view.getLeft();
                            slideAnim = view.animate().translationX(endX);
                            break;
                        case 11:
                            endY = -view.getBottom();
                            slideAnim = view.animate().translationY(endY);
                            break;
                        case 12:
                            endY = ((View) view.getParent()).getMeasuredHeight() - view.getTop();
                            slideAnim = view.animate().translationY(endY);
                            break;
                    }

                    // Null when resolveSide returns a code outside 9 to 12; then nothing runs and
                    // no listener is attached.
                    if (slideAnim != null) {
                        // Exits in 80% of the duration: 300 ms becomes (long) 240.0, which is 240
                        // ms, and the cast drops any fraction.
                        ViewPropertyAnimator exitAnim = slideAnim.setInterpolator(new FastOutSlowInInterpolator())
                                .setDuration((long) (durationMs * 0.8))
                                .withLayer();
                        exitAnim.setListener(new AnimationListener(this, 1));
                        exitAnim.start();
                    }
                }
                break;
        }
    }

    @Override
    public final void animateIn() {
        final int durationMs = duration;
        switch (variant) {
            case 0:
                // Restores both axes and full alpha, undoing the fade and offset that captureStart
                // applied for variant 0.
                view.animate()
                        .translationX(startX)
                        .translationY(startY)
                        .alpha(1.0f)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setDuration(durationMs)
                        .withLayer()
                        .start();
                break;
            default:
                ViewPropertyAnimator inAnim = null;
                // Only the axis that the side moved is animated back; the other translation is
                // left as it is.
                switch (SideCodes.resolveSide(direction)) {
                    case 9:
                    case 10:
                        inAnim = view.animate().translationX(startX);
                        break;
                    case 11:
                    case 12:
                        inAnim = view.animate().translationY(startY);
                        break;
                }

                if (inAnim != null) {
                    inAnim.setInterpolator(new FastOutSlowInInterpolator())
                            .setDuration(durationMs)
                            .withLayer()
                            .start();
                }
                Log.e("part", "start: " + view.getTranslationY() + "  endy: " + startY);
                break;
        }
    }

    @Override
    public final void captureStart() {
        switch (variant) {
            // Alpha is zeroed before moving, so the view stays hidden at its offscreen position
            // until animateIn fades it back.
            case 0:
                startX = view.getTranslationX();
                startY = view.getTranslationY();
                view.setAlpha(0.0f);
                moveOffscreen();
                endX = view.getTranslationX();
                endY = view.getTranslationY();
                break;

            default:
                // Skipped once the base class's started flag is set, so a transition that has
                // already started keeps its recorded start and end.
                if (!started) {
                    startX = view.getTranslationX();
                    startY = view.getTranslationY();
                    moveOffscreen();
                    endX = view.getTranslationX();
                    endY = view.getTranslationY();
                }
                break;
        }
    }

    public final void moveOffscreen() {
        final int mode = direction;
        switch (variant) {
            case 0:
                switch (SideCodes.resolveSide(mode)) {
                    // Offsets by the view's own measured size, for example width 200 puts
                    // translationX at -200; this replaces any earlier translation rather than
                    // adding to it.
                    case 5:
                        view.setTranslationX(-view.getMeasuredWidth());
                        return;
                    case 6:
                        view.setTranslationX(view.getMeasuredWidth());
                        return;
                    case 7:
                        view.setTranslationY(-view.getMeasuredHeight());
                        return;
                    case 8:
                        view.setTranslationY(view.getMeasuredHeight());
                        return;
                    default:
                        return;
                }
            default:
                switch (SideCodes.resolveSide(mode)) {
                    case 9:
                        // Adds to the current translation, so an existing offset of 50 with
                        // getRight() 400 becomes -350.
                        view.setTranslationX(view.getTranslationX() + (-view.getRight()));
                        return;
                    case 10:
                        view.setTranslationX(view.getTranslationX() + (((View) view.getParent()).getMeasuredWidth() - view.getLeft()));
                        return;
                    case 11:
                        view.setTranslationY(view.getTranslationY() + (-view.getBottom()));
                        return;
                    case 12:
                        view.setTranslationY(view.getTranslationY() + (((View) view.getParent()).getMeasuredHeight() - view.getTop()));
                        return;
                    default:
                        return;
                }
        }
    }
}
