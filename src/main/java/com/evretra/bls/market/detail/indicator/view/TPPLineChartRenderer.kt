/*
 * Line chart renderer that paints the forecast bands and the current-price point after the normal
 * lines. It reads the chart's data sets by position: index 0 is the price history, and in the
 * order the prediction panel builds them, index 1 is the average forecast, 2 the max and 3 the
 * min. Each band path starts at the last price pixel, runs along one bound line and returns along
 * the average line, so the upper and lower fills meet at the average. The owner sets precision so
 * the price label matches the axis.
 */
package com.evretra.bls.market.detail.indicator.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.v2.view.company.CurPriceMarkerView
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.galvenia.common.utils.BLResUtils
import kotlin.math.min

class TPPLineChartRenderer(
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
): LineChartRenderer(chart, animator, viewPortHandler) {

    private val paint: Paint
    private val paintDown: Paint
    /**
     * Dot radius in pixels, converted once from 3.5dp.
     */
    private val radius = ScreenUtil.dp2px(3.5f)
    private val paintPoint: Paint
    private val pathUp: Path = Path()
    private val pathDown: Path = Path()
    private var curPriceMarker : CurPriceMarkerView = CurPriceMarkerView(chart.context)

    var precision = 2


    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = BLResUtils.getColor(R.color.color_26A69A_alpha_15)
            style = Paint.Style.FILL
        }
        paintDown = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = BLResUtils.getColor(R.color.color_EF5350_a_15)
            style = Paint.Style.FILL
        }
        paintPoint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = BLResUtils.getColor(R.color.color_01E0AF)
            style = Paint.Style.FILL
        }
    }

    override fun drawExtras(c: Canvas) {
        // The base renderer's extras are drawn first; the bands, dot and label are painted after
        // them.
        super.drawExtras(c)
        val lineData: LineData = mChart.lineData
        // entryCount is the total across all data sets; with fewer than 4 entries nothing extra is
        // drawn.
        if (lineData.entryCount < 4) {
            return
        }
        val dataSetK: ILineDataSet = lineData.getDataSetByIndex(0)
        val dataSetH: ILineDataSet = lineData.getDataSetByIndex(1)
        val dataSetL: ILineDataSet = lineData.getDataSetByIndex(2)
        val dataSetM: ILineDataSet = lineData.getDataSetByIndex(3)

        val lastK: Entry = dataSetK.getEntryForIndex(dataSetK.entryCount - 1)
        val trans: Transformer = mChart.getTransformer(YAxis.AxisDependency.RIGHT)
        // Pixel of the last price on the right axis, with y scaled by phaseY so the dot and bands
        // follow the vertical animation.
        val lastPos = trans.getPixelForValues(lastK.x, lastK.y * mAnimator.phaseY)

        pathUp.reset()
        pathUp.moveTo(lastPos.x.toFloat(), lastPos.y.toFloat())
        pathDown.reset()
        pathDown.moveTo(lastPos.x.toFloat(), lastPos.y.toFloat())

        // Uses the shortest of the three forecast sets so every index read below exists.
        val size = min(min(dataSetL.entryCount, dataSetH.entryCount), dataSetM.entryCount)
        // A size of 1 means only the anchor point copied from the last price; with no forecast
        // there is no band, dot or label.
        if (size <= 1) {
            return
        }

        val uplist = mutableListOf<MPPointD>()
        val downlist = mutableListOf<MPPointD>()
        val mlist = mutableListOf<MPPointD>()
        // Starts at 1 because index 0 of each forecast set is that anchor, and its pixel is
        // already the start of both paths.
        for (i in 1 until size) {
            val l = dataSetL.getEntryForIndex(i)
            val h = dataSetH.getEntryForIndex(i)
            val m = dataSetM.getEntryForIndex(i)

            val pointL = trans.getPixelForValues(l.x, l.y * mAnimator.phaseY)
            uplist.add(pointL)

            val pointH = trans.getPixelForValues(h.x, h.y * mAnimator.phaseY)
            downlist.add(pointH)

            val pointM = trans.getPixelForValues(m.x, m.y * mAnimator.phaseY)
            mlist.add(pointM)

        }
        // Upper band goes forward along the max line, then back along the average line. With 3
        // forecasts (size 4) the path is last price, max1, max2, max3, avg3, avg2, avg1, and
        // close() returns to the last price.
        for (i in 0 until (size - 1)) {
            val point = uplist[i]
            pathUp.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        for (i in (size - 2) downTo (0)) {
            val point = downlist[i]
            pathUp.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        pathUp.close()
        c.drawPath(pathUp, paint)

        // Lower band goes forward along the min line and back along the same average points,
        // filled with the red-tinted paint.
        for (i in 0 until (size - 1)) {
            val point = mlist[i]
            pathDown.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        for (i in (size - 2) downTo (0)) {
            val point = downlist[i]
            pathDown.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        pathDown.close()
        c.drawPath(pathDown, paintDown)

        // Dot and label are drawn last so they sit above both fills.
        c.drawCircle(lastPos.x.toFloat(), lastPos.y.toFloat(), radius.toFloat(), paintPoint)

        // The marker receives the last price formatted with the panel's precision and is drawn
        // anchored at the last price pixel.
        curPriceMarker.refreshContent2(NumberUtils.formatStrict(lastK.y.toDouble(), precision))
        curPriceMarker.draw(c, lastPos.x.toFloat(), lastPos.y.toFloat())
    }
}
