// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.numerics.tickProviders;

import com.scichart.charting.visuals.axes.AxisBase;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.core.model.DoubleValues;

/** Chooses where an axis puts its ticks; by default round steps, at most maxAutoTicks of them. */
public class TickProvider {
    protected IAxis axis;

    public TickProvider() {
    }

    public void init(IAxis axis) {
        this.axis = axis;
    }

    /** Major ticks for the axis' current visible range; none while that range is not valid (no width yet). */
    public DoubleValues getMajorTicks() {
        DoubleValues minor = new DoubleValues();
        DoubleValues major = new DoubleValues();
        if (axis != null && validRange()) updateTicks(minor, major);
        return major;
    }

    private boolean validRange() {
        double min = axis.getVisibleRange().getMinAsDouble();
        double max = axis.getVisibleRange().getMaxAsDouble();
        return !Double.isNaN(min) && !Double.isNaN(max) && !Double.isInfinite(min) && !Double.isInfinite(max) && max > min;
    }

    protected void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        double min = axis.getVisibleRange().getMinAsDouble();
        double max = axis.getVisibleRange().getMaxAsDouble();
        if (Double.isNaN(min) || Double.isNaN(max) || max <= min) return;
        int count = Math.max(2, axis.getMaxAutoTicks());
        double step = niceStep((max - min) / count);
        if (axis instanceof AxisBase && ((AxisBase) axis).isCategoryAxis()) step = Math.max(1d, Math.ceil(step));
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-9 && majorTicks.size() < 200; v += step) {
            majorTicks.add(v);
        }
    }

    private static double niceStep(double rough) {
        if (rough <= 0 || Double.isNaN(rough) || Double.isInfinite(rough)) return 1d;
        double exp = Math.pow(10, Math.floor(Math.log10(rough)));
        double f = rough / exp;
        double nice = f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10;
        return nice * exp;
    }
}
