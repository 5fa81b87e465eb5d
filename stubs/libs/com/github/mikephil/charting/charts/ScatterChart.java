// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;

/** A chart of scatter points. */
public class ScatterChart extends BarLineChartBase<ScatterData> implements ScatterDataProvider {

    /** Point shapes. */
    public enum ScatterShape {
        /**
         * The library's ScatterShape enum also has CROSS, X, CHEVRON_UP and CHEVRON_DOWN; this
         * stub offers only these three.
         */
        SQUARE, CIRCLE, TRIANGLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new ScatterChartRenderer(this, mAnimator, mViewPortHandler);
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }

    @Override
    public ScatterData getScatterData() {
        return mData;
    }
}
