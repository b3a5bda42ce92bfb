/*
 * Builds a GradientDrawable through chained calls. Each setter configures one shared instance and
 * returns the builder, and build hands back that same instance. As a result, later setter calls
 * still change a drawable that was already returned.
 */
package com.mobile.app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {
    private GradientDrawable drawable;

    public DrawableBuilder() {
        drawable = new GradientDrawable();
    }

    public DrawableBuilder color(int color) {
        drawable.setColor(color);
        return this;
    }

    /**
     * A null shape makes the switch throw NullPointerException; each of the four enum values maps
     * to its matching GradientDrawable constant.
     */
    public DrawableBuilder shape(Shape shape) {
        switch (shape) {
            case Oval:
                drawable.setShape(GradientDrawable.OVAL);
                break;
            case Rect:
                drawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case Line:
                drawable.setShape(GradientDrawable.LINE);
                break;
            case RING:
                drawable.setShape(GradientDrawable.RING);
                break;
        }
        return this;
    }

    public DrawableBuilder cornerRadius(float cornerRadius) {
        drawable.setCornerRadius(cornerRadius);
        return this;
    }

    public DrawableBuilder dither(boolean dither) {
        drawable.setDither(dither);
        return this;
    }

    /**
     * Drawable alpha runs from 0, fully transparent, to 255, fully opaque.
     */
    public DrawableBuilder alpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }

    /**
     * Width is in pixels, and color is a packed ARGB int.
     */
    public DrawableBuilder stroke(int width, int color) {
        drawable.setStroke(width, color);
        return this;
    }

    public Drawable build() {
        return drawable;
    }

    public enum Shape {
        Rect,
        Oval,
        Line,
        RING,
    }


}
