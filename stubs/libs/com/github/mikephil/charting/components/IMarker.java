// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** A marker drawn by the chart at the highlighted value. */
public interface IMarker {

    /** Offset of the marker's top-left from the drawing point. */
    MPPointF getOffset();

    /** Offset actually used at the given point (may keep the marker inside the chart). */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called before drawing, with the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker at the given pixel point. */
    void draw(Canvas canvas, float posX, float posY);
}
