// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.highlight;

/** Finds the highlight for a touch point. */
public interface IHighlighter {
    Highlight getHighlight(float x, float y);
}
