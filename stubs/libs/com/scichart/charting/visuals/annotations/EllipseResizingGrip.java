// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** The round handles drawn at the ends of a selected annotation. */
public class EllipseResizingGrip {
    public final int strokeColor;
    public final float strokeThickness;
    public final int fillColor;
    public final float size;

    public EllipseResizingGrip(int strokeColor, float strokeThickness, int fillColor, float size) {
        this.strokeColor = strokeColor;
        this.strokeThickness = strokeThickness;
        this.fillColor = fillColor;
        this.size = size;
    }
}
