// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

/** Which side of the chart an axis is drawn on. */
public enum AxisAlignment {
    Auto, Left, Right, Top, Bottom
}
