// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/** Candles. */
public class CandleData extends BarLineScatterCandleBubbleData<ICandleDataSet> {

    public CandleData() {
        super();
    }

    public CandleData(ICandleDataSet... dataSets) {
        super(dataSets);
    }

    /** The list is kept (not copied); Kotlin lists of the concrete set type are accepted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CandleData(List<? extends ICandleDataSet> dataSets) {
        super((List<ICandleDataSet>) (List) dataSets);
    }
}
