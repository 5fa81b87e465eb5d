// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.model.dataSeries;

import com.scichart.charting.model.datadistributioncalculator.IDataDistributionCalculator;

import java.util.ArrayList;
import java.util.List;

/** Points of one x and open, high, low and close values. */
public class OhlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> {
    protected ArrayList<TY> openValues;
    protected ArrayList<TY> highValues;
    protected ArrayList<TY> lowValues;
    protected ArrayList<TY> closeValues;

    public OhlcDataSeries(Class<TX> xType, Class<TY> yType) {
        this(xType, yType, null);
    }

    public OhlcDataSeries(Class<TX> xType, Class<TY> yType, IDataDistributionCalculator<TX> calculator) {
        super(xType, yType, calculator);
    }

    @Override
    protected void initColumns() {
        super.initColumns();
        openValues = new ArrayList<>(128);
        highValues = new ArrayList<>(128);
        lowValues = new ArrayList<>(128);
        closeValues = new ArrayList<>(128);
    }

    @Override
    protected void initColumnsAsFifo(int fifoCapacity) {
        super.initColumnsAsFifo(fifoCapacity);
        openValues = new ArrayList<>(fifoCapacity);
        highValues = new ArrayList<>(fifoCapacity);
        lowValues = new ArrayList<>(fifoCapacity);
        closeValues = new ArrayList<>(fifoCapacity);
    }

    @Override
    protected void clearColumns() {
        super.clearColumns();
        openValues.clear();
        highValues.clear();
        lowValues.clear();
        closeValues.clear();
    }

    public List<TY> getOpenValues() {
        return openValues;
    }

    public List<TY> getHighValues() {
        return highValues;
    }

    public List<TY> getLowValues() {
        return lowValues;
    }

    public List<TY> getCloseValues() {
        return closeValues;
    }

    public void append(TX x, TY open, TY high, TY low, TY close) {
        // checkSorted does nothing in this stub, so an x smaller than the last one is stored as
        // given; SciChart throws for that unless the series accepts unsorted data.
        checkSorted(x);
        xValues.add(x);
        openValues.add(open);
        highValues.add(high);
        lowValues.add(low);
        closeValues.add(close);
        notifyChanged();
    }

    public void append(Iterable<TX> xs, Iterable<TY> opens, Iterable<TY> highs, Iterable<TY> lows, Iterable<TY> closes) {
        insertAt(xValues.size(), xs, opens, highs, lows, closes, true);
    }

    public void insertRange(int index, Iterable<TX> xs, Iterable<TY> opens, Iterable<TY> highs, Iterable<TY> lows, Iterable<TY> closes) {
        insertAt(index, xs, opens, highs, lows, closes, false);
    }

    private void insertAt(int index, Iterable<TX> xs, Iterable<TY> opens, Iterable<TY> highs, Iterable<TY> lows, Iterable<TY> closes, boolean check) {
        List<TX> x = toList(xs);
        List<TY> o = toList(opens), h = toList(highs), l = toList(lows), c = toList(closes);
        int n = Math.min(x.size(), Math.min(Math.min(o.size(), h.size()), Math.min(l.size(), c.size())));
        if (check) for (int i = 0; i < n; i++) checkSorted(x.get(i));
        xValues.addAll(index, x.subList(0, n));
        openValues.addAll(index, o.subList(0, n));
        highValues.addAll(index, h.subList(0, n));
        lowValues.addAll(index, l.subList(0, n));
        closeValues.addAll(index, c.subList(0, n));
        notifyChanged();
    }

    public void update(int index, TY open, TY high, TY low, TY close) {
        openValues.set(index, open);
        highValues.set(index, high);
        lowValues.set(index, low);
        closeValues.set(index, close);
        notifyChanged();
    }

    @Override
    public void removeAt(int index) {
        xValues.remove(index);
        openValues.remove(index);
        highValues.remove(index);
        lowValues.remove(index);
        closeValues.remove(index);
        notifyChanged();
    }

    @Override
    public double[] getYMinMax(int from, int to) {
        double min = Double.NaN, max = Double.NaN;
        int end = Math.min(to, getCount() - 1);
        for (int i = Math.max(0, from); i <= end; i++) {
            double lo = yToDouble(lowValues.get(i));
            double hi = yToDouble(highValues.get(i));
            if (!Double.isNaN(lo) && !Double.isInfinite(lo) && (Double.isNaN(min) || lo < min)) min = lo;
            if (!Double.isNaN(hi) && !Double.isInfinite(hi) && (Double.isNaN(max) || hi > max)) max = hi;
        }
        return new double[]{min, max};
    }
}
