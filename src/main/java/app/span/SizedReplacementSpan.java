/*
 * Base for spans that draw their text themselves. getSize measures through measureWidth and stores
 * the result in width for subclasses to use while drawing. It also copies the paint's font metrics
 * so the line keeps the text's height. draw forces full opacity around drawContent and restores
 * the caller's alpha afterward.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Replacement span that remembers its measured width and keeps the paint's font metrics.
 */
public abstract class SizedReplacementSpan extends ReplacementSpan {
    /**
     * The last measured width, valid only after getSize, which text layout calls before draw.
     */
    public float width;

    public abstract void drawContent(Canvas canvas, CharSequence text, int start, int end, float x, int y, Paint paint);

    public float measureWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int alpha = paint.getAlpha();
        // A faded paint, e.g. alpha 128, is drawn at 255 and then set back to 128.
        if (alpha != 255) {
            paint.setAlpha(255);
        }
        drawContent(canvas, text, start, end, x, y, paint);
        paint.setAlpha(alpha);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        this.width = measureWidth(paint, text, start, end);
        Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
        // fontMetricsInt is null when only the width is requested, and then only the width is
        // computed.
        if (fontMetricsInt != null) {
            fontMetricsInt.top = paintMetrics.top;
            fontMetricsInt.ascent = paintMetrics.ascent;
            fontMetricsInt.descent = paintMetrics.descent;
            fontMetricsInt.bottom = paintMetrics.bottom;
        }
        // The width is truncated, e.g. 40.7 gives 40.
        return (int) this.width;
    }
}
