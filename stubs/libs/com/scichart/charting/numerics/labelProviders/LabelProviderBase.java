// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.numerics.labelProviders;

import com.scichart.charting.visuals.axes.IAxis;

/** Keeps the axis the provider formats for. */
public abstract class LabelProviderBase implements ILabelProvider {
    protected IAxis axis;

    @Override
    public void init(IAxis axis) {
        this.axis = axis;
    }

    @Override
    public void update() {
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue) {
        return formatLabel(dataValue);
    }
}
