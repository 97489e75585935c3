/*
 * Layers several replacement spans over one stretch of text. Each call is forwarded to every child
 * in constructor order, so later spans draw on top of earlier ones. getSize reports the widest
 * child. Every child writes into the same font metrics object, so the last writer's values remain.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import java.util.Arrays;
import java.util.List;

/**
 * Draws several replacement spans over the same text; its size is the largest of theirs.
 */
public final class SpanGroup extends ReplacementSpan {
    /**
     * Kept between calls and only grows, so the result is the largest size any child has reported
     * since construction.
     */
    public float maxWidth;

    public final List<ReplacementSpan> spans;

    public SpanGroup(ReplacementSpan... replacementSpans) {
        // A fixed-size list backed by the varargs array; with no spans, the width is 0 and nothing
        // is drawn.
        this.spans = Arrays.asList(replacementSpans);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        for (ReplacementSpan span : this.spans) {
            // Every child gets the same paint, so a child that changes it, such as GradientSpan
            // setting a shader, affects the children drawn after it.
            span.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        for (ReplacementSpan span : this.spans) {
            this.maxWidth = Math.max(this.maxWidth, (float) span.getSize(paint, text, start, end, fontMetricsInt));
        }
        return (int) this.maxWidth;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        for (ReplacementSpan span : this.spans) {
            span.updateDrawState(textPaint);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        super.updateMeasureState(textPaint);
        for (ReplacementSpan span : this.spans) {
            span.updateMeasureState(textPaint);
        }
    }
}
