// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.modifiers;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.observable.ObservableCollection;

/** The modifiers of a surface. */
public class ChartModifierCollection extends ObservableCollection<IChartModifier> {
    private final SciChartSurface surface;

    public ChartModifierCollection(SciChartSurface surface) {
        this.surface = surface;
    }

    @Override
    protected void onItemAdded(IChartModifier item) {
        item.attachTo(surface);
    }

    @Override
    protected void onItemRemoved(IChartModifier item) {
        if (!contains(item) && item instanceof ChartModifierBase && ((ChartModifierBase) item).getParentSurface() == surface) {
            item.detach();
        }
    }
}
