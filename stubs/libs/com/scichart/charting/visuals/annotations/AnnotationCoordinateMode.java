// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** Whether x and y are data values (Absolute) or fractions of the chart area (Relative). */
public enum AnnotationCoordinateMode {
    Absolute, Relative, RelativeX, RelativeY
}
