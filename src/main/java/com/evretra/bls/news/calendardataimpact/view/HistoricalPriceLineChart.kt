/*
 * Line chart built on BarLineChartBase that supplies its LineData through LineDataProvider. During
 * init it replaces the renderer with a circle-indicator renderer and the default highlighter with
 * HistoricalPriceChartHighLighter.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer

class HistoricalPriceLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BarLineChartBase<LineData>(context, attrs), LineDataProvider {


    override fun init() {
        super.init()
        // Set after super.init() so these replace whatever the base init assigned.
        mRenderer = LineChartCircleIndicatorRenderer(this, mAnimator, mViewPortHandler)
        setHighlighter(HistoricalPriceChartHighLighter(this))
    }


    override fun getLineData(): LineData{
        return mData
    }


    override fun onDetachedFromWindow() {
        // releases the bitmap in the renderer
        if (mRenderer != null && mRenderer is LineChartRenderer) {
            (mRenderer as LineChartRenderer).releaseBitmap()
        }
        // Cleanup runs before the base class detaches.
        super.onDetachedFromWindow()
    }

}
