// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

/** Bubbles (kept for CombinedChart; the app builds none). */
public class BubbleData extends BarLineScatterCandleBubbleData<IBubbleDataSet> {

    public BubbleData() {
        super();
    }

    public BubbleData(IBubbleDataSet... dataSets) {
        super(dataSets);
    }

    /** The list is kept (not copied); Kotlin lists of the concrete set type are accepted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BubbleData(List<? extends IBubbleDataSet> dataSets) {
        super((List<IBubbleDataSet>) (List) dataSets);
    }
}
