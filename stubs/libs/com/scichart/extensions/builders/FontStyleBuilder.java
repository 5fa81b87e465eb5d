// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.scichart.drawing.common.FontStyle;

/** Builds a FontStyle; sizes are converted to pixels with the given unit. */
public class FontStyleBuilder {
    private final Context context;
    private Typeface typeface = Typeface.DEFAULT;
    private float textSize;
    private int textColor = Color.BLACK;

    public FontStyleBuilder(Context context) {
        this.context = context;
        textSize = toPixels(12f, TypedValue.COMPLEX_UNIT_SP);
    }

    private float toPixels(float size, int unit) {
        return context != null ? TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()) : size;
    }

    public FontStyleBuilder withTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public FontStyleBuilder withTextSize(float size, int unit) {
        textSize = toPixels(size, unit);
        return this;
    }

    public FontStyleBuilder withTextSize(float size) {
        return withTextSize(size, TypedValue.COMPLEX_UNIT_SP);
    }

    public FontStyleBuilder withTextColor(int color) {
        textColor = color;
        return this;
    }

    public FontStyle build() {
        return new FontStyle(typeface, textSize, textColor);
    }
}
