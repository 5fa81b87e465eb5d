// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.observable.ObservableCollection;

/** The x or y axes of a surface. */
public class AxisCollection extends ObservableCollection<IAxis> {
    private final SciChartSurface surface;
    private final boolean xAxes;

    public AxisCollection(SciChartSurface surface, boolean xAxes) {
        this.surface = surface;
        this.xAxes = xAxes;
    }

    /** The axis with this id; the first axis when the id is null. */
    public IAxis getAxisById(String id) {
        if (id == null) return isEmpty() ? null : get(0);
        for (IAxis axis : this) {
            if (id.equals(axis.getAxisId())) return axis;
        }
        return null;
    }

    /** The axis with this id, or else the first axis. */
    public IAxis getAxisByIdOrDefault(String id) {
        IAxis axis = getAxisById(id);
        return axis != null ? axis : (isEmpty() ? null : get(0));
    }

    @Override
    protected void onItemAdded(IAxis item) {
        if (item instanceof AxisBase) ((AxisBase) item).attachTo(surface, xAxes);
        surface.invalidateElement();
    }

    @Override
    protected void onItemRemoved(IAxis item) {
        if (item instanceof AxisBase) ((AxisBase) item).detach();
        surface.invalidateElement();
    }
}
