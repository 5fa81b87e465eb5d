// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

/** A pen of one colour. */
public class SolidPenStyle extends PenStyle {
    public SolidPenStyle(int color, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(color, antiAliasing, thickness, strokeDashArray);
    }
}
