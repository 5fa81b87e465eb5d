// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

import android.content.Context;

import com.scichart.charting.numerics.labelProviders.NumericLabelProvider;

/** An axis of numbers; points sit at their values. */
public class NumericAxis extends AxisBase {
    public NumericAxis(Context context) {
        super(context);
        setLabelProvider(new NumericLabelProvider());
    }

    @Override
    public boolean isCategoryAxis() {
        return false;
    }
}
