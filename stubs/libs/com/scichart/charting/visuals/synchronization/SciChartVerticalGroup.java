// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.synchronization;

import com.scichart.charting.visuals.SciChartSurface;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/** Surfaces stacked one above another: their y axes take the same width so the x axes line up. */
public class SciChartVerticalGroup {
    private final List<SciChartSurface> surfaces = new ArrayList<>();
    private final WeakHashMap<SciChartSurface, int[]> widths = new WeakHashMap<>();

    public void addSurfaceToGroup(SciChartSurface surface) {
        if (surface == null || surfaces.contains(surface)) return;
        surfaces.add(surface);
        surface.setVerticalGroup(this);
    }

    public void removeSurfaceFromGroup(SciChartSurface surface) {
        surfaces.remove(surface);
        widths.remove(surface);
        if (surface != null) surface.setVerticalGroup(null);
    }

    /**
     * Records the widths the surface's left and right axes need and returns the widths to use:
     * the largest of the group's surfaces on each side.
     */
    public int[] alignWidths(SciChartSurface surface, int left, int right) {
        int[] previous = widths.put(surface, new int[]{left, right});
        boolean changed = previous == null || previous[0] != left || previous[1] != right;
        int l = left, r = right;
        for (SciChartSurface other : surfaces) {
            int[] w = widths.get(other);
            if (w == null || other.getVisibility() != android.view.View.VISIBLE) continue;
            l = Math.max(l, w[0]);
            r = Math.max(r, w[1]);
        }
        if (changed) {
            for (SciChartSurface other : surfaces) {
                if (other != surface) other.invalidateElement();
            }
        }
        return new int[]{l, r};
    }
}
