// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** How a selected annotation is outlined: colour, outline thickness and grip radius in pixels. */
public class DefaultAnnotationSelectionDrawable {
    public final int color;
    public final float strokeThickness;
    public final float gripRadius;

    public DefaultAnnotationSelectionDrawable(int color, float strokeThickness, float gripRadius) {
        this.color = color;
        this.strokeThickness = strokeThickness;
        this.gripRadius = gripRadius;
    }
}
