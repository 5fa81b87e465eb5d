// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting;

/** How panning is stopped at the data ends. */
public enum ClipMode {
    None, StretchAtExtents, ClipAtMin, ClipAtMax, ClipAtExtents
}
