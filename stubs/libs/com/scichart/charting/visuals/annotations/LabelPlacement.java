// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** Where a line annotation puts its label. */
public enum LabelPlacement {
    Auto, Axis, Top, TopLeft, TopRight, Bottom, BottomLeft, BottomRight, Left, Right
}
