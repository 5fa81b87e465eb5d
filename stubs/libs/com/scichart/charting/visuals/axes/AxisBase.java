// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.numerics.labelProviders.ILabelProvider;
import com.scichart.charting.numerics.tickProviders.TickProvider;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.utility.ComparableUtil;
import com.scichart.data.model.DoubleRange;
import com.scichart.data.model.IRange;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.PenStyle;
import com.scichart.drawing.common.SolidPenStyle;

/** Keeps an axis' settings and its visible range, and converts data values to pixels. */
public abstract class AxisBase implements IAxis {
    protected final Context context;
    private String axisId;
    private IRange visibleRange;
    private DoubleRange growBy = new DoubleRange(0d, 0d);
    private AutoRange autoRange = AutoRange.Once;
    private AxisAlignment axisAlignment = AxisAlignment.Auto;
    private ILabelProvider labelProvider;
    private TickProvider tickProvider;
    private FontStyle tickLabelStyle;
    private PenStyle majorGridLineStyle;
    private PenStyle minorGridLineStyle;
    private PenStyle majorTickLineStyle;
    private PenStyle minorTickLineStyle;
    private boolean labelCulling = true;
    /**
     * This flag is only stored: it has no getter and nothing in this class reads it, so no bands
     * are drawn, whereas SciChart fills alternate spaces between major ticks when it is set.
     */
    private boolean drawMajorBands = true;
    private boolean drawMajorTicks = true;
    private boolean drawMinorTicks = true;
    private boolean drawMajorGridLines = true;
    private boolean drawMinorGridLines = false;
    private boolean autoTicks = true;
    private int maxAutoTicks = 10;
    private Comparable minimalZoomConstrain;
    private int visibility = View.VISIBLE;
    private VisibleRangeChangeListener visibleRangeChangeListener;
    private SciChartSurface parentSurface;
    private boolean isXAxis;
    private int layoutWidth;
    private int layoutHeight;
    private int size;
    private final ICoordinateCalculator calculator = new Calculator();
    private final IRange.RangeChangeObserver rangeObserver = new IRange.RangeChangeObserver() {
        @Override
        public void onRangeChanged(double oldMin, double oldMax, double newMin, double newMax) {
            onVisibleRangeChanged(new DoubleRange(oldMin, oldMax), new DoubleRange(newMin, newMax));
        }
    };

    protected AxisBase(Context context) {
        this.context = context;
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        float textSize = context != null
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics())
                : 20f;
        tickLabelStyle = new FontStyle(Typeface.DEFAULT, textSize, Color.rgb(0x66, 0x66, 0x66));
        majorGridLineStyle = new SolidPenStyle(Color.argb(0x22, 0, 0, 0), false, Math.max(1f, density * 0.5f), null);
        minorGridLineStyle = majorGridLineStyle;
        majorTickLineStyle = majorGridLineStyle;
        minorTickLineStyle = majorGridLineStyle;
        setVisibleRange(new DoubleRange());
        setTickProvider(new TickProvider());
    }

    /** Category axes place points at their index instead of their x value. */
    public abstract boolean isCategoryAxis();

    private void onVisibleRangeChanged(IRange oldRange, IRange newRange) {
        if (visibleRangeChangeListener != null) {
            // Listeners here always get isAnimating as false, while SciChart passes true for
            // changes made during an animated range change.
            visibleRangeChangeListener.onVisibleRangeChanged(this, oldRange, newRange, false);
        }
        if (parentSurface != null) parentSurface.invalidateElement();
    }

    /** Called by the surface when the axis is added to it. */
    public void attachTo(SciChartSurface surface, boolean isXAxis) {
        this.parentSurface = surface;
        this.isXAxis = isXAxis;
    }

    public void detach() {
        this.parentSurface = null;
    }

    public SciChartSurface getParentSurface() {
        return parentSurface;
    }

    public Context getContext() {
        return context;
    }

    /** Set by the surface at layout: pixels along the axis and the space its labels take. */
    public void setLayoutSize(int size, int layoutWidth, int layoutHeight) {
        this.size = size;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
    }

    public int getSize() {
        return size;
    }

    /** True when the visible range has usable bounds. */
    public boolean hasValidVisibleRange() {
        double min = visibleRange.getMinAsDouble();
        double max = visibleRange.getMaxAsDouble();
        return !Double.isNaN(min) && !Double.isNaN(max) && !Double.isInfinite(min) && !Double.isInfinite(max) && max > min;
    }

    @Override
    public String getAxisId() {
        return axisId;
    }

    @Override
    public void setAxisId(String axisId) {
        this.axisId = axisId;
    }

    @Override
    public IRange getVisibleRange() {
        return visibleRange;
    }

    @Override
    public void setVisibleRange(IRange range) {
        if (range == null || range == visibleRange) return;
        IRange old = visibleRange;
        if (old != null) old.removeRangeChangeObserver(rangeObserver);
        visibleRange = range;
        range.addRangeChangeObserver(rangeObserver);
        if (old != null) {
            onVisibleRangeChanged(new DoubleRange(old.getMinAsDouble(), old.getMaxAsDouble()),
                    new DoubleRange(range.getMinAsDouble(), range.getMaxAsDouble()));
        }
    }

    @Override
    public IRange getDataRange() {
        if (parentSurface == null) return new DoubleRange(Double.NaN, Double.NaN);
        double[] r = parentSurface.computeDataRange(this);
        return new DoubleRange(r[0], r[1]);
    }

    @Override
    public ICoordinateCalculator getCurrentCoordinateCalculator() {
        return calculator;
    }

    @Override
    public Comparable getDataValue(float pixelCoordinate) {
        return calculator.getDataValue(pixelCoordinate);
    }

    @Override
    public boolean isXAxis() {
        return isXAxis;
    }

    @Override
    public ILabelProvider getLabelProvider() {
        return labelProvider;
    }

    @Override
    public void setLabelProvider(ILabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        if (labelProvider != null) labelProvider.init(this);
        invalidate();
    }

    @Override
    public TickProvider getTickProvider() {
        return tickProvider;
    }

    @Override
    public void setTickProvider(TickProvider tickProvider) {
        this.tickProvider = tickProvider;
        if (tickProvider != null) tickProvider.init(this);
        invalidate();
    }

    @Override
    public DoubleRange getGrowBy() {
        return growBy;
    }

    @Override
    public void setGrowBy(DoubleRange growBy) {
        this.growBy = growBy != null ? growBy : new DoubleRange(0d, 0d);
        invalidate();
    }

    @Override
    public AutoRange getAutoRange() {
        return autoRange;
    }

    @Override
    public void setAutoRange(AutoRange autoRange) {
        this.autoRange = autoRange;
        invalidate();
    }

    @Override
    public AxisAlignment getAxisAlignment() {
        return axisAlignment;
    }

    @Override
    public void setAxisAlignment(AxisAlignment alignment) {
        this.axisAlignment = alignment;
        invalidate();
    }

    @Override
    public void setIsLabelCullingEnabled(boolean enabled) {
        labelCulling = enabled;
    }

    public boolean getIsLabelCullingEnabled() {
        return labelCulling;
    }

    @Override
    public void setDrawMajorBands(boolean draw) {
        drawMajorBands = draw;
    }

    @Override
    public void setDrawMajorTicks(boolean draw) {
        drawMajorTicks = draw;
    }

    public boolean getDrawMajorTicks() {
        return drawMajorTicks;
    }

    @Override
    public void setDrawMinorTicks(boolean draw) {
        drawMinorTicks = draw;
    }

    @Override
    public void setDrawMajorGridLines(boolean draw) {
        drawMajorGridLines = draw;
        invalidate();
    }

    public boolean getDrawMajorGridLines() {
        return drawMajorGridLines;
    }

    @Override
    public void setDrawMinorGridLines(boolean draw) {
        drawMinorGridLines = draw;
    }

    @Override
    public boolean getAutoTicks() {
        return autoTicks;
    }

    @Override
    public void setAutoTicks(boolean autoTicks) {
        this.autoTicks = autoTicks;
    }

    @Override
    public int getMaxAutoTicks() {
        return maxAutoTicks;
    }

    @Override
    public void setMaxAutoTicks(int maxAutoTicks) {
        this.maxAutoTicks = maxAutoTicks;
        invalidate();
    }

    @Override
    public FontStyle getTickLabelStyle() {
        return tickLabelStyle;
    }

    @Override
    public void setTickLabelStyle(FontStyle style) {
        if (style != null) tickLabelStyle = style;
        invalidate();
    }

    @Override
    public PenStyle getMajorGridLineStyle() {
        return majorGridLineStyle;
    }

    @Override
    public void setMajorGridLineStyle(PenStyle style) {
        majorGridLineStyle = style;
    }

    @Override
    public PenStyle getMinorGridLineStyle() {
        return minorGridLineStyle;
    }

    @Override
    public void setMinorGridLineStyle(PenStyle style) {
        minorGridLineStyle = style;
    }

    @Override
    public PenStyle getMajorTickLineStyle() {
        return majorTickLineStyle;
    }

    @Override
    public void setMajorTickLineStyle(PenStyle style) {
        majorTickLineStyle = style;
    }

    @Override
    public PenStyle getMinorTickLineStyle() {
        return minorTickLineStyle;
    }

    @Override
    public void setMinorTickLineStyle(PenStyle style) {
        minorTickLineStyle = style;
    }

    @Override
    public Comparable getMinimalZoomConstrain() {
        return minimalZoomConstrain;
    }

    @Override
    public void setMinimalZoomConstrain(Comparable constrain) {
        minimalZoomConstrain = constrain;
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
        invalidate();
    }

    @Override
    public int getLayoutWidth() {
        return layoutWidth;
    }

    @Override
    public int getLayoutHeight() {
        return layoutHeight;
    }

    @Override
    public void setVisibleRangeChangeListener(VisibleRangeChangeListener listener) {
        visibleRangeChangeListener = listener;
    }

    protected void invalidate() {
        if (parentSurface != null) parentSurface.invalidateElement();
    }

    /** Linear map between the visible range and the axis' pixels; y grows upwards. */
    private final class Calculator implements ICoordinateCalculator {
        private double span() {
            double span = getMaxAsDouble() - getMinAsDouble();
            return span > 0 && !Double.isNaN(span) ? span : 1d;
        }

        @Override
        public float getCoordinate(double dataValue) {
            double fraction = (dataValue - getMinAsDouble()) / span();
            return (float) (isXAxis ? fraction * size : size - fraction * size);
        }

        @Override
        public double getDataValue(float pixelCoordinate) {
            double fraction = size > 0 ? pixelCoordinate / (double) size : 0d;
            if (!isXAxis) fraction = 1d - fraction;
            return getMinAsDouble() + fraction * span();
        }

        @Override
        public double getMinAsDouble() {
            double v = visibleRange.getMinAsDouble();
            return Double.isNaN(v) ? 0d : v;
        }

        @Override
        public double getMaxAsDouble() {
            double v = visibleRange.getMaxAsDouble();
            return Double.isNaN(v) ? 0d : v;
        }
    }

    /** Converts a data value of this axis to the double it is placed by. */
    public double toDouble(Comparable value) {
        return ComparableUtil.toDouble(value);
    }
}
