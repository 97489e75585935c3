/*
 * Strokes the text outline in its own color and width, using a reusable Paint copied from the
 * caller's paint so the caller's paint keeps its fill style and color.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the text as a stroked outline.
 */
public final class OutlineSpan extends SizedReplacementSpan {

    public int color;

    public int strokeWidth;

    /**
     * Reused across draws, and each draw first overwrites it from the incoming paint.
     */
    public final Paint outlinePaint = new Paint();

    @Override
    public final void drawContent(Canvas canvas, CharSequence text, int start, int end, float x, int y, Paint paint) {
        Paint outlinePaint = this.outlinePaint;
        outlinePaint.set(paint);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setTextSize(paint.getTextSize());
        outlinePaint.setStrokeWidth((float) this.strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(this.color);
        canvas.drawText(text, start, end, x, (float) y, outlinePaint);
    }

    @Override
    public final float measureWidth(Paint paint, CharSequence text, int start, int end) {
        // Measured with the unmodified paint, so the stroke width adds nothing to the span's
        // reported size.
        return paint.measureText(text, start, end);
    }
}
