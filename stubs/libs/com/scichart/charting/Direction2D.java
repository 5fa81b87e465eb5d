// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting;

/** Which axes a modifier moves. */
public enum Direction2D {
    XDirection, YDirection, XyDirection
}
