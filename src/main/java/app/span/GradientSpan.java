/*
 * Draws its text filled with a linear gradient, which is built fresh on each draw from colors and
 * positions. The width set by SizedReplacementSpan's getSize gives the horizontal extent.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class GradientSpan extends SizedReplacementSpan {

    public float[] positions;
    public int[] colors;
    // 1: vertical gradient over the line height, otherwise horizontal over the span width
    public int orientation;

    @Override
    public final void drawContent(Canvas canvas, CharSequence text, int start, int end, float x, int y, Paint paint) {
        Shader shader;
        boolean vertical = this.orientation == 1;
        float[] gradientPositions = this.positions;
        int[] gradientColors = this.colors;
        if (vertical) {
            // The vertical gradient runs from canvas y 0 to the text height, descent minus ascent,
            // and repeats beyond it.
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, paint.descent() - paint.ascent(), gradientColors, gradientPositions, Shader.TileMode.REPEAT);
        } else {
            // The horizontal gradient spans exactly the measured span, e.g. x 10 and width 40 give
            // 10 to 50; width stays 0 until getSize has run.
            shader = new LinearGradient(x, 0.0f, x + this.width, 0.0f, gradientColors, gradientPositions, Shader.TileMode.REPEAT);
        }
        // LinearGradient needs at least two colors, and positions, when not null, must have the
        // same length as colors.
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, (float) y, paint);
    }
}
