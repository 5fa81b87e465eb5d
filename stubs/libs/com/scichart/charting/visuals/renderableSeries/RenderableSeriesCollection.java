// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.observable.ObservableCollection;

/** The series of a surface. */
public class RenderableSeriesCollection extends ObservableCollection<IRenderableSeries> {
    private final SciChartSurface surface;

    public RenderableSeriesCollection(SciChartSurface surface) {
        this.surface = surface;
    }

    @Override
    protected void onItemAdded(IRenderableSeries item) {
        if (item instanceof BaseRenderableSeries) ((BaseRenderableSeries) item).attachTo(surface);
        surface.invalidateElement();
    }

    @Override
    protected void onItemRemoved(IRenderableSeries item) {
        if (item instanceof BaseRenderableSeries) ((BaseRenderableSeries) item).detach();
        surface.invalidateElement();
    }
}
