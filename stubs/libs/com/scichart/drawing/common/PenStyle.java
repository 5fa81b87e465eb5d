// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

/** How a line is stroked: colour, thickness in pixels, anti-aliasing and dashes. */
public abstract class PenStyle {
    public final int color;
    public final boolean antiAliasing;
    public final float thickness;
    public final float[] strokeDashArray;

    protected PenStyle(int color, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        this.color = color;
        this.antiAliasing = antiAliasing;
        this.thickness = thickness;
        this.strokeDashArray = strokeDashArray;
    }

    public int getColor() {
        return color;
    }

    public float getThickness() {
        return thickness;
    }

    /** Sets the paint up to stroke with this pen. */
    public void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        paint.setColor(getColor());
        paint.setAntiAlias(antiAliasing);
        paint.setStrokeWidth(thickness);
        float[] dashes = strokeDashArray;
        if (dashes != null && dashes.length >= 2) {
            float[] even = dashes.length % 2 == 0 ? dashes : java.util.Arrays.copyOf(dashes, dashes.length - 1);
            paint.setPathEffect(new DashPathEffect(even, 0f));
        } else {
            paint.setPathEffect(null);
        }
    }
}
