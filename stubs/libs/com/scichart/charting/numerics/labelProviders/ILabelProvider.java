// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.numerics.labelProviders;

import com.scichart.charting.visuals.axes.IAxis;

/** Turns axis values into label text. */
public interface ILabelProvider {
    void init(IAxis axis);

    void update();

    CharSequence formatLabel(Comparable dataValue);

    CharSequence formatCursorLabel(Comparable dataValue);
}
