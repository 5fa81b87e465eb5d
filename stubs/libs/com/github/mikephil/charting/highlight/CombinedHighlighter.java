// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Searches every sub data of a CombinedData and tags highlights with their data index. */
public class CombinedHighlighter extends ChartHighlighter<CombinedDataProvider> {

    public CombinedHighlighter(CombinedDataProvider chart) {
        super(chart);
    }

    /**
     * Bar data is searched like other data, so stacked bars get no stack index; MPAndroidChart
     * passes bar data to a BarHighlighter made in its constructor.
     */
    @Override
    protected List<Highlight> getHighlightsAtXValue(float xVal, float x, float y) {
        mHighlightBuffer.clear();
        if (mChart.getCombinedData() == null) return mHighlightBuffer;
        List<BarLineScatterCandleBubbleData> dataObjects = mChart.getCombinedData().getAllData();
        for (int i = 0; i < dataObjects.size(); i++) {
            BarLineScatterCandleBubbleData dataObject = dataObjects.get(i);
            for (int j = 0, count = dataObject.getDataSetCount(); j < count; j++) {
                IDataSet dataSet = (IDataSet) dataObject.getDataSets().get(j);
                if (!dataSet.isHighlightEnabled()) continue;
                for (Highlight high : buildHighlights(dataSet, j, xVal, DataSet.Rounding.CLOSEST)) {
                    high.setDataIndex(i);
                    mHighlightBuffer.add(high);
                }
            }
        }
        return mHighlightBuffer;
    }
}
