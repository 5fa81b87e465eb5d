// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Text look: typeface, size in pixels and colour. */
public class FontStyle {
    public final Typeface typeface;
    public final float textSize;
    public final int textColor;

    public FontStyle(Typeface typeface, float textSize, int textColor) {
        this.typeface = typeface;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public void initPaint(Paint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }
}
