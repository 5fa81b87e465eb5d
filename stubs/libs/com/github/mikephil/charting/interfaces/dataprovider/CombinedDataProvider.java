// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CombinedData;

/** A chart holding line, bar, scatter, candle and bubble data together. */
public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider,
        CandleDataProvider, ScatterDataProvider {

    CombinedData getCombinedData();
}
