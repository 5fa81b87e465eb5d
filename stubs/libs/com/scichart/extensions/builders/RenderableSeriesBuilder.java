// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import com.scichart.charting.model.dataSeries.IDataSeries;
import com.scichart.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.scichart.drawing.common.BrushStyle;
import com.scichart.drawing.common.LinearGradientBrushStyle;
import com.scichart.drawing.common.PenStyle;
import com.scichart.drawing.common.SolidBrushStyle;
import com.scichart.drawing.common.SolidPenStyle;

/** Sets up a renderable series step by step; thicknesses are in dp. */
public abstract class RenderableSeriesBuilder<TSeries extends BaseRenderableSeries, TBuilder extends RenderableSeriesBuilder<TSeries, TBuilder>> {
    protected final TSeries series;

    protected RenderableSeriesBuilder(TSeries series) {
        this.series = series;
    }

    @SuppressWarnings("unchecked")
    private TBuilder self() {
        return (TBuilder) this;
    }

    public TBuilder withDataSeries(IDataSeries dataSeries) {
        series.setDataSeries(dataSeries);
        return self();
    }

    public TBuilder withXAxisId(String id) {
        series.setXAxisId(id);
        return self();
    }

    public TBuilder withYAxisId(String id) {
        series.setYAxisId(id);
        return self();
    }

    public TBuilder withStrokeStyle(int color, float thickness, boolean antiAliasing) {
        series.setStrokeStyle(new SolidPenStyle(color, antiAliasing, SciChartBuilder.dip(thickness), null));
        return self();
    }

    public TBuilder withStrokeStyle(int color, float thickness) {
        return withStrokeStyle(color, thickness, true);
    }

    public TBuilder withStrokeStyle(PenStyle style) {
        series.setStrokeStyle(style);
        return self();
    }

    public TBuilder withPaletteProvider(IPaletteProvider provider) {
        series.setPaletteProvider(provider);
        return self();
    }

    public TBuilder withIsVisible(boolean visible) {
        series.setIsVisible(visible);
        return self();
    }

    public TSeries build() {
        return series;
    }

    public static class LineSeriesBuilder extends RenderableSeriesBuilder<FastLineRenderableSeries, LineSeriesBuilder> {
        public LineSeriesBuilder() {
            super(new FastLineRenderableSeries());
        }
    }

    public static class ColumnSeriesBuilder extends RenderableSeriesBuilder<FastColumnRenderableSeries, ColumnSeriesBuilder> {
        public ColumnSeriesBuilder() {
            super(new FastColumnRenderableSeries());
        }

        public ColumnSeriesBuilder withDataPointWidth(double width) {
            series.setDataPointWidth(width);
            return this;
        }

        public ColumnSeriesBuilder withFillColor(int color) {
            series.setFillBrushStyle(new SolidBrushStyle(color));
            return this;
        }

        public ColumnSeriesBuilder withFillBrushStyle(BrushStyle style) {
            series.setFillBrushStyle(style);
            return this;
        }
    }

    public static class MountainSeriesBuilder extends RenderableSeriesBuilder<FastMountainRenderableSeries, MountainSeriesBuilder> {
        public MountainSeriesBuilder() {
            super(new FastMountainRenderableSeries());
        }

        /** Fills the area with a vertical gradient from the top colour to the bottom colour. */
        public MountainSeriesBuilder withAreaFillLinearGradientColors(int topColor, int bottomColor) {
            series.setAreaStyle(new LinearGradientBrushStyle(0, 0, 0, 1, topColor, bottomColor));
            return this;
        }

        public MountainSeriesBuilder withAreaFillColor(int color) {
            series.setAreaStyle(new SolidBrushStyle(color));
            return this;
        }
    }

    public static class CandlestickSeriesBuilder extends RenderableSeriesBuilder<FastCandlestickRenderableSeries, CandlestickSeriesBuilder> {
        public CandlestickSeriesBuilder() {
            super(new FastCandlestickRenderableSeries());
        }

        public CandlestickSeriesBuilder withStrokeUp(int color) {
            series.setStrokeUp(color);
            return this;
        }

        public CandlestickSeriesBuilder withStrokeDown(int color) {
            series.setStrokeDown(color);
            return this;
        }

        public CandlestickSeriesBuilder withFillUpColor(int color) {
            series.setFillUpColor(color);
            return this;
        }

        public CandlestickSeriesBuilder withFillDownColor(int color) {
            series.setFillDownColor(color);
            return this;
        }

        public CandlestickSeriesBuilder withDataPointWidth(double width) {
            series.setDataPointWidth(width);
            return this;
        }
    }
}
