// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/** Scatter points. */
public class ScatterData extends BarLineScatterCandleBubbleData<IScatterDataSet> {

    public ScatterData() {
        super();
    }

    public ScatterData(IScatterDataSet... dataSets) {
        super(dataSets);
    }

    /** The list is kept (not copied); Kotlin lists of the concrete set type are accepted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ScatterData(List<? extends IScatterDataSet> dataSets) {
        super((List<IScatterDataSet>) (List) dataSets);
    }
}
