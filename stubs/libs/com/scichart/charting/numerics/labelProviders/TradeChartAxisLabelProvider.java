// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.numerics.labelProviders;

import com.scichart.charting.model.dataSeries.IDataSeries;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.axes.AxisBase;
import com.scichart.core.utility.ComparableUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Labels a category date axis: an index is mapped back to the date of that point. */
public class TradeChartAxisLabelProvider extends LabelProviderBase {

    public TradeChartAxisLabelProvider() {
    }

    /**
     * The x value (epoch milliseconds) of the point at this index in the first series on the axis.
     * Indexes past either end continue at the spacing of the nearest two points.
     */
    public long transformIndexToData(int index) {
        List<?> xs = findXValues();
        if (xs == null || xs.isEmpty()) return 0L;
        int n = xs.size();
        if (index >= 0 && index < n) return toMillis(xs.get(index));
        if (n == 1) return toMillis(xs.get(0));
        if (index < 0) {
            long first = toMillis(xs.get(0));
            long step = toMillis(xs.get(1)) - first;
            return first + step * index;
        }
        long last = toMillis(xs.get(n - 1));
        long step = last - toMillis(xs.get(n - 2));
        return last + step * (index - (n - 1));
    }

    private static long toMillis(Object value) {
        return (long) ComparableUtil.toDouble((Comparable) value);
    }

    private List<?> findXValues() {
        if (!(axis instanceof AxisBase)) return null;
        SciChartSurface surface = ((AxisBase) axis).getParentSurface();
        if (surface == null) return null;
        IDataSeries<?, ?> series = surface.findFirstDataSeriesOnXAxis(axis);
        return series != null ? series.getXValues() : null;
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue) {
        if (dataValue == null) return "";
        int index = (int) Math.round(ComparableUtil.toDouble(dataValue));
        Date date = new Date(transformIndexToData(index));
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }
}
