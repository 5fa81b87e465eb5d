// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.scichart.charting.model.dataSeries.IDataSeries;
import com.scichart.charting.model.dataSeries.OhlcDataSeries;
import com.scichart.charting.model.dataSeries.XyDataSeries;
import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.axes.AxisBase;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.scichart.core.IServiceContainer;
import com.scichart.core.utility.ComparableUtil;
import com.scichart.drawing.common.PenStyle;
import com.scichart.drawing.common.SolidPenStyle;

import java.util.List;

/** Keeps a series' data, axes and styles; subclasses draw the points. */
public abstract class BaseRenderableSeries implements IRenderableSeries, IServiceContainer {
    protected IDataSeries dataSeries;
    protected PenStyle strokeStyle = new SolidPenStyle(Color.rgb(0x21, 0x96, 0xF3), true, 2f, null);
    protected IPaletteProvider paletteProvider;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String xAxisId;
    private String yAxisId;
    private boolean visible = true;
    private SciChartSurface parentSurface;
    private final RenderPassData renderPassData = new RenderPassData();
    private final Runnable dataObserver = new Runnable() {
        @Override
        public void run() {
            if (parentSurface != null) parentSurface.invalidateElement();
        }
    };

    /** Called by the surface when the series is added to it. */
    public void attachTo(SciChartSurface surface) {
        parentSurface = surface;
        if (dataSeries != null) dataSeries.addObserver(dataObserver);
        if (paletteProvider != null && !paletteProvider.isAttached()) paletteProvider.attachTo(this);
    }

    public void detach() {
        if (dataSeries != null) dataSeries.removeObserver(dataObserver);
        parentSurface = null;
    }

    public SciChartSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public <T> T getService(Class<T> type) {
        // Only the series itself or its parent surface can be found here, and any other requested
        // type gives null, unlike SciChart, whose service container also hands out the chart's
        // other registered services.
        if (type.isInstance(this)) return type.cast(this);
        if (parentSurface != null && type.isInstance(parentSurface)) return type.cast(parentSurface);
        return null;
    }

    @Override
    public IDataSeries getDataSeries() {
        return dataSeries;
    }

    @Override
    public void setDataSeries(IDataSeries dataSeries) {
        if (this.dataSeries != null) this.dataSeries.removeObserver(dataObserver);
        this.dataSeries = dataSeries;
        if (dataSeries != null && parentSurface != null) dataSeries.addObserver(dataObserver);
        invalidate();
    }

    @Override
    public String getXAxisId() {
        return xAxisId;
    }

    @Override
    public void setXAxisId(String id) {
        xAxisId = id;
    }

    @Override
    public String getYAxisId() {
        return yAxisId;
    }

    @Override
    public void setYAxisId(String id) {
        yAxisId = id;
    }

    @Override
    public PenStyle getStrokeStyle() {
        return strokeStyle;
    }

    @Override
    public void setStrokeStyle(PenStyle style) {
        strokeStyle = style;
        invalidate();
    }

    @Override
    public IPaletteProvider getPaletteProvider() {
        return paletteProvider;
    }

    @Override
    public void setPaletteProvider(IPaletteProvider provider) {
        if (paletteProvider != null && paletteProvider.isAttached()) paletteProvider.detach();
        paletteProvider = provider;
        if (provider != null) provider.attachTo(this);
        invalidate();
    }

    @Override
    public boolean getIsVisible() {
        return visible;
    }

    @Override
    public void setIsVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    @Override
    public ISeriesRenderPassData getCurrentRenderPassData() {
        return renderPassData;
    }

    protected void invalidate() {
        if (parentSurface != null) parentSurface.invalidateElement();
    }

    /** Draws the series into a canvas whose origin is the top left of the series area. */
    public final void draw(Canvas canvas, IAxis xAxis, IAxis yAxis) {
        if (!visible || dataSeries == null || dataSeries.getCount() == 0 || xAxis == null || yAxis == null) return;
        renderPassData.x = xAxis.getCurrentCoordinateCalculator();
        renderPassData.y = yAxis.getCurrentCoordinateCalculator();
        boolean category = xAxis instanceof AxisBase && ((AxisBase) xAxis).isCategoryAxis();
        if (paletteProvider != null) {
            if (!paletteProvider.isAttached()) paletteProvider.attachTo(this);
            paletteProvider.update();
        }
        internalDraw(canvas, renderPassData.x, renderPassData.y, category);
    }

    protected abstract void internalDraw(Canvas canvas, ICoordinateCalculator x, ICoordinateCalculator y, boolean category);

    /** The value a point is placed at along x: its index on a category axis, else its x value. */
    protected double xAt(int index, boolean category) {
        if (category) return index;
        return ComparableUtil.toDouble((Comparable) dataSeries.getXValues().get(index));
    }

    /** First and last index worth drawing for the visible x range (one extra point each side). */
    protected int[] visibleIndexes(ICoordinateCalculator x, boolean category) {
        int count = dataSeries.getCount();
        // Off a category axis this returns every index, so each point is drawn whatever the
        // visible x range, unlike SciChart, which limits drawing to the points in or next to the
        // visible range.
        if (!category) return new int[]{0, count - 1};
        int from = Math.max(0, (int) Math.floor(x.getMinAsDouble()) - 1);
        int to = Math.min(count - 1, (int) Math.ceil(x.getMaxAsDouble()) + 1);
        return new int[]{from, to};
    }

    /** Pixels between neighbouring points: one index on a category axis, else the smallest x gap. */
    protected float pointSpacing(ICoordinateCalculator x, boolean category) {
        double unit = 1d;
        if (!category) {
            double smallest = Double.MAX_VALUE;
            int count = dataSeries.getCount();
            for (int i = 1; i < count; i++) {
                double d = Math.abs(xAt(i, false) - xAt(i - 1, false));
                if (d > 0 && d < smallest) smallest = d;
            }
            if (smallest != Double.MAX_VALUE) unit = smallest;
        }
        return Math.abs(x.getCoordinate(x.getMinAsDouble() + unit) - x.getCoordinate(x.getMinAsDouble()));
    }

    protected static double value(List<?> values, int index) {
        if (values == null || index < 0 || index >= values.size()) return Double.NaN;
        Object v = values.get(index);
        return v instanceof Comparable ? ComparableUtil.toDouble((Comparable) v) : Double.NaN;
    }

    /** y values of an x/y series, or the close values of an OHLC series. */
    protected List<?> yValues() {
        if (dataSeries instanceof XyDataSeries) return ((XyDataSeries<?, ?>) dataSeries).getYValues();
        if (dataSeries instanceof OhlcDataSeries) return ((OhlcDataSeries<?, ?>) dataSeries).getCloseValues();
        return null;
    }

    private static final class RenderPassData implements ISeriesRenderPassData {
        ICoordinateCalculator x;
        ICoordinateCalculator y;

        @Override
        public ICoordinateCalculator getXCoordinateCalculator() {
            return x;
        }

        @Override
        public ICoordinateCalculator getYCoordinateCalculator() {
            return y;
        }
    }
}
