// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** A linear gradient fill; the points are fractions (0..1) of the filled rectangle. */
public class LinearGradientBrushStyle extends BrushStyle {
    public final float x0, y0, x1, y1;
    public final int startColor, endColor;

    public LinearGradientBrushStyle(float x0, float y0, float x1, float y1, int startColor, int endColor) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getColor() {
        return startColor;
    }

    @Override
    public void initPaint(Paint paint, RectF b) {
        super.initPaint(paint, b);
        if (b != null && b.width() > 0 && b.height() > 0) {
            paint.setShader(new LinearGradient(b.left + x0 * b.width(), b.top + y0 * b.height(),
                    b.left + x1 * b.width(), b.top + y1 * b.height(), startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
