// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

import android.graphics.Paint;
import android.graphics.RectF;

/** How an area is filled. */
public abstract class BrushStyle {
    /** The main colour of the brush. */
    public abstract int getColor();

    /** Sets the paint up to fill the given rectangle with this brush. */
    public void initPaint(Paint paint, RectF bounds) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setShader(null);
        paint.setColor(getColor());
    }
}
