// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import android.content.Context;

import com.scichart.charting.numerics.labelProviders.ILabelProvider;
import com.scichart.charting.numerics.tickProviders.TickProvider;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.AxisBase;
import com.scichart.charting.visuals.axes.CategoryDateAxis;
import com.scichart.charting.visuals.axes.NumericAxis;
import com.scichart.data.model.DoubleRange;
import com.scichart.data.model.IRange;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.SolidPenStyle;

/** Sets up an axis step by step; build() returns it. */
public abstract class AxisBuilder<TAxis extends AxisBase, TBuilder extends AxisBuilder<TAxis, TBuilder>> {
    protected final TAxis axis;

    protected AxisBuilder(TAxis axis) {
        this.axis = axis;
    }

    @SuppressWarnings("unchecked")
    private TBuilder self() {
        return (TBuilder) this;
    }

    public TBuilder withAxisId(String axisId) {
        axis.setAxisId(axisId);
        return self();
    }

    public TBuilder withIsLabelCullingEnabled(boolean enabled) {
        axis.setIsLabelCullingEnabled(enabled);
        return self();
    }

    public TBuilder withDrawMajorBands(boolean draw) {
        axis.setDrawMajorBands(draw);
        return self();
    }

    public TBuilder withDrawMajorTicks(boolean draw) {
        axis.setDrawMajorTicks(draw);
        return self();
    }

    public TBuilder withDrawMinorTicks(boolean draw) {
        axis.setDrawMinorTicks(draw);
        return self();
    }

    public TBuilder withDrawMajorGridLines(boolean draw) {
        axis.setDrawMajorGridLines(draw);
        return self();
    }

    public TBuilder withDrawMinorGridLines(boolean draw) {
        axis.setDrawMinorGridLines(draw);
        return self();
    }

    public TBuilder withMaxAutoTicks(int maxAutoTicks) {
        axis.setMaxAutoTicks(maxAutoTicks);
        return self();
    }

    public TBuilder withLabelProvider(ILabelProvider labelProvider) {
        axis.setLabelProvider(labelProvider);
        return self();
    }

    public TBuilder withTickProvider(TickProvider tickProvider) {
        axis.setTickProvider(tickProvider);
        return self();
    }

    public TBuilder withGrowBy(double min, double max) {
        axis.setGrowBy(new DoubleRange(min, max));
        return self();
    }

    public TBuilder withGrowBy(DoubleRange growBy) {
        axis.setGrowBy(growBy);
        return self();
    }

    public TBuilder withAutoRangeMode(AutoRange autoRange) {
        axis.setAutoRange(autoRange);
        return self();
    }

    public TBuilder withTickLabelStyle(FontStyle style) {
        axis.setTickLabelStyle(style);
        return self();
    }

    public TBuilder withAxisAlignment(AxisAlignment alignment) {
        axis.setAxisAlignment(alignment);
        return self();
    }

    public TBuilder withVisibility(int visibility) {
        axis.setVisibility(visibility);
        return self();
    }

    public TBuilder withVisibleRange(IRange range) {
        axis.setVisibleRange(range);
        return self();
    }

    public TBuilder withMajorTickLineStyle(int color, float thickness, boolean antiAliasing) {
        axis.setMajorTickLineStyle(new SolidPenStyle(color, antiAliasing, SciChartBuilder.dip(thickness), null));
        return self();
    }

    public TAxis build() {
        return axis;
    }

    public static class NumericAxisBuilder extends AxisBuilder<NumericAxis, NumericAxisBuilder> {
        public NumericAxisBuilder(Context context) {
            super(new NumericAxis(context));
        }
    }

    public static class CategoryDateAxisBuilder extends AxisBuilder<CategoryDateAxis, CategoryDateAxisBuilder> {
        public CategoryDateAxisBuilder(Context context) {
            super(new CategoryDateAxis(context));
        }
    }
}
