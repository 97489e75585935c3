// Stand-in for ShapeView's ShapeDrawableBuilder (library not served): collects solid / stroke
// colours (or gradients) and intoBackground() paints them as the view's GradientDrawable
// background, keeping the shape and corners of a GradientDrawable already there.
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private int[] solidGradientColors;
    private Integer strokeColor;
    private int strokeSize;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) solidColor = ((ColorDrawable) background).getColor();
        strokeSize = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        solidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder clearSolidGradientColors() {
        solidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Stroke gradients are not drawn by this stand-in, so there is nothing to clear. */
    public ShapeDrawableBuilder clearStrokeGradientColors() {
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int px) {
        strokeSize = px;
        return this;
    }

    public void intoBackground() {
        Drawable current = view.getBackground();
        GradientDrawable drawable = current instanceof GradientDrawable
                ? (GradientDrawable) current.mutate() : new GradientDrawable();
        if (solidGradientColors != null) drawable.setColors(solidGradientColors);
        else drawable.setColor(solidColor);
        if (strokeColor != null) drawable.setStroke(strokeSize, strokeColor);
        view.setBackground(drawable);
    }
}
