// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.model.dataSeries;

import com.scichart.charting.model.datadistributioncalculator.IDataDistributionCalculator;

import java.util.ArrayList;
import java.util.List;

/** Points of one x and one y value. */
public class XyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> {
    protected ArrayList<TY> yValues;

    public XyDataSeries(Class<TX> xType, Class<TY> yType) {
        this(xType, yType, null);
    }

    public XyDataSeries(Class<TX> xType, Class<TY> yType, IDataDistributionCalculator<TX> calculator) {
        super(xType, yType, calculator);
    }

    @Override
    protected void initColumns() {
        super.initColumns();
        yValues = new ArrayList<>(128);
    }

    @Override
    protected void initColumnsAsFifo(int fifoCapacity) {
        super.initColumnsAsFifo(fifoCapacity);
        yValues = new ArrayList<>(fifoCapacity);
    }

    @Override
    protected void clearColumns() {
        super.clearColumns();
        yValues.clear();
    }

    public List<TY> getYValues() {
        return yValues;
    }

    public void append(TX x, TY y) {
        checkSorted(x);
        xValues.add(x);
        yValues.add(y);
        notifyChanged();
    }

    public void append(Iterable<TX> xs, Iterable<TY> ys) {
        List<TX> xl = toList(xs);
        List<TY> yl = toList(ys);
        int n = Math.min(xl.size(), yl.size());
        for (int i = 0; i < n; i++) {
            checkSorted(xl.get(i));
            xValues.add(xl.get(i));
            yValues.add(yl.get(i));
        }
        notifyChanged();
    }

    public void insert(int index, TX x, TY y) {
        xValues.add(index, x);
        yValues.add(index, y);
        notifyChanged();
    }

    public void insertRange(int index, Iterable<TX> xs, Iterable<TY> ys) {
        List<TX> xl = toList(xs);
        List<TY> yl = toList(ys);
        int n = Math.min(xl.size(), yl.size());
        xValues.addAll(index, xl.subList(0, n));
        yValues.addAll(index, yl.subList(0, n));
        notifyChanged();
    }

    public void updateYAt(int index, TY y) {
        yValues.set(index, y);
        notifyChanged();
    }

    public void updateXyAt(int index, TX x, TY y) {
        xValues.set(index, x);
        yValues.set(index, y);
        notifyChanged();
    }

    @Override
    public void removeAt(int index) {
        xValues.remove(index);
        yValues.remove(index);
        notifyChanged();
    }

    @Override
    public double[] getYMinMax(int from, int to) {
        double min = Double.NaN, max = Double.NaN;
        int end = Math.min(to, yValues.size() - 1);
        for (int i = Math.max(0, from); i <= end; i++) {
            double v = yToDouble(yValues.get(i));
            if (Double.isNaN(v) || Double.isInfinite(v)) continue;
            if (Double.isNaN(min) || v < min) min = v;
            if (Double.isNaN(max) || v > max) max = v;
        }
        return new double[]{min, max};
    }
}
