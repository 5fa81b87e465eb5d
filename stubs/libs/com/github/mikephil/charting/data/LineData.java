// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Lines. */
public class LineData extends BarLineScatterCandleBubbleData<ILineDataSet> {

    public LineData() {
        super();
    }

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    /** The list is kept (not copied); Kotlin lists of the concrete set type are accepted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LineData(List<? extends ILineDataSet> dataSets) {
        super((List<ILineDataSet>) (List) dataSets);
    }
}
