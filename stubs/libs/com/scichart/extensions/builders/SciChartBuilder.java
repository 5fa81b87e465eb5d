// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import android.content.Context;

import com.scichart.charting.visuals.SciChartSurface;

/** Entry point of the builder chains for axes, series, data series, annotations and modifiers. */
public class SciChartBuilder {
    private static SciChartBuilder instance;
    private static Context initContext;

    protected SciChartBuilder() {
    }

    public static synchronized SciChartBuilder instance() {
        // This stub creates the builder on the first call whether or not init ran, unlike
        // SciChart, whose instance() relies on init(Context) having been called first.
        if (instance == null) instance = new SciChartBuilder();
        return instance;
    }

    /** Optional: gives the builders a context before any chart surface exists. */
    public static synchronized void init(Context context) {
        if (context != null) initContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance();
    }

    /** The context views and sizes are made with: from init, else the first chart surface, else the application. */
    static Context context() {
        if (initContext != null) return initContext;
        Context surfaceContext = SciChartSurface.getApplicationContextOrNull();
        if (surfaceContext != null) return surfaceContext;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) return (Context) app;
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Converts dp to pixels with the builders' context. */
    static float dip(float value) {
        Context context = context();
        // If no context is found, this stub returns the value unchanged, so dp sizes are drawn as
        // pixels; SciChart's builders always convert with the context passed to init.
        return context != null ? value * context.getResources().getDisplayMetrics().density : value;
    }

    public AxisBuilder.NumericAxisBuilder newNumericAxis() {
        return new AxisBuilder.NumericAxisBuilder(context());
    }

    public AxisBuilder.CategoryDateAxisBuilder newCategoryDateAxis() {
        return new AxisBuilder.CategoryDateAxisBuilder(context());
    }

    public ModifierGroupBuilder newModifierGroup() {
        return new ModifierGroupBuilder();
    }

    public <TX extends Comparable<TX>, TY extends Comparable<TY>> DataSeriesBuilder.XyDataSeriesBuilder<TX, TY> newXyDataSeries(Class<TX> xType, Class<TY> yType) {
        return new DataSeriesBuilder.XyDataSeriesBuilder<>(xType, yType);
    }

    public <TX extends Comparable<TX>, TY extends Comparable<TY>> DataSeriesBuilder.OhlcDataSeriesBuilder<TX, TY> newOhlcDataSeries(Class<TX> xType, Class<TY> yType) {
        return new DataSeriesBuilder.OhlcDataSeriesBuilder<>(xType, yType);
    }

    public RenderableSeriesBuilder.LineSeriesBuilder newLineSeries() {
        return new RenderableSeriesBuilder.LineSeriesBuilder();
    }

    public RenderableSeriesBuilder.ColumnSeriesBuilder newColumnSeries() {
        return new RenderableSeriesBuilder.ColumnSeriesBuilder();
    }

    public RenderableSeriesBuilder.MountainSeriesBuilder newMountainSeries() {
        return new RenderableSeriesBuilder.MountainSeriesBuilder();
    }

    public RenderableSeriesBuilder.CandlestickSeriesBuilder newCandlestickSeries() {
        return new RenderableSeriesBuilder.CandlestickSeriesBuilder();
    }

    public AnnotationBuilder.VerticalLineAnnotationBuilder newVerticalLineAnnotation() {
        return new AnnotationBuilder.VerticalLineAnnotationBuilder(context());
    }

    public AnnotationBuilder.HorizontalLineAnnotationBuilder newHorizontalLineAnnotation() {
        return new AnnotationBuilder.HorizontalLineAnnotationBuilder(context());
    }

    public AnnotationBuilder.LineAnnotationBuilder newLineAnnotation() {
        return new AnnotationBuilder.LineAnnotationBuilder(context());
    }

    public AnnotationBuilder.CustomAnnotationBuilder newCustomAnnotation() {
        return new AnnotationBuilder.CustomAnnotationBuilder(context());
    }

    public AnnotationBuilder.TextAnnotationBuilder newTextAnnotation() {
        return new AnnotationBuilder.TextAnnotationBuilder(context());
    }
}
