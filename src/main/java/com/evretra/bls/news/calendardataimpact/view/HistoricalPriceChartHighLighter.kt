/*
 * Chart highlighter that highlights the entries at the touched x. When none lie exactly there, it
 * falls back to all entries at the closest x value. Only entries that carry a data object are
 * highlighted, each placed at the pixel position of its own x and y.
 */
package com.evretra.bls.news.calendardataimpact.view

import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.ChartHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider
import com.github.mikephil.charting.interfaces.datasets.IDataSet

class HistoricalPriceChartHighLighter<T : BarLineScatterCandleBubbleDataProvider>(chart: T) :
    ChartHighlighter<T>(chart) {
    override fun buildHighlights(
        set: IDataSet<*>?,
        dataSetIndex: Int,
        xVal: Float,
        rounding: DataSet.Rounding
    ): MutableList<Highlight> {
        val highlights: MutableList<Highlight> = ArrayList()
        var entries = set?.getEntriesForXValue(xVal)
        // For example, a touch at x=3.4 with entries only at 3 and 4 resolves through rounding to
        // one nearest entry. NaN means the y value plays no part in that choice.
        if (entries != null && entries.size == 0) {
            val closestEntry =
                set?.getEntryForXValue(xVal, Float.NaN, rounding)
            if (closestEntry != null) entries = set?.getEntriesForXValue(closestEntry.x)
        }
        if (entries == null || entries.isEmpty()) return highlights
        for (e in entries) {
            // Entries without attached data produce no highlight, so no marker appears for them.
            val data = e.data
            if (data == null) {
                continue
            }

            // The transformer of the set's axis maps values to screen pixels for the highlight's
            // draw position.
            val pos = mChart.getTransformer(set?.axisDependency)
                .getPixelForValues(e.x, e.y)
            highlights.add(
                Highlight(e.x, e.y, pos.x.toFloat(), pos.y.toFloat(), dataSetIndex, set?.axisDependency)
            )
        }
        return highlights
    }

}
