// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

/** A fill of one colour. */
public class SolidBrushStyle extends BrushStyle {
    public final int color;

    public SolidBrushStyle(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
