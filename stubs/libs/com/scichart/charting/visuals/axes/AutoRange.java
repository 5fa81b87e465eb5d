// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

/** When an axis fits its visible range to the data: once (while it has none), always, or never. */
public enum AutoRange {
    Once, Always, Never
}
