// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** Which side of an annotation sits at its y1. */
public enum VerticalAnchorPoint {
    Top, Center, Bottom
}
