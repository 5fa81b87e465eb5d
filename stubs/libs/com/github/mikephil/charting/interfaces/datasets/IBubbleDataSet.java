// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Bubbles (the app never builds any; CombinedChart keeps the slot). */
public interface IBubbleDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {
}
