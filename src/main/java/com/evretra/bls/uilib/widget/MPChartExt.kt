/*
 * An extension that gives any MPAndroidChart bar or line chart a shared base look: no description,
 * legend, right axis or highlighting while dragging; no pinch, double-tap or vertical zoom and no
 * vertical drag. It also draws thin grey_3 grid lines for the bottom x axis and left y axis, with
 * size-9 main_c2 labels. Settings applied after this call override these defaults.
 */
package com.evretra.bls.uilib.widget

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.commonlib.utils.LogUtil
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.galvenia.common.utils.BLResUtils

fun BarLineChartBase<*>.initBaseSetting() {
    //拖动时不高亮
    isHighlightPerDragEnabled = false;

    //禁用右下角的描述
    description.isEnabled = false
    // Chart library logging follows the app's debug flag.
    isLogEnabled = LogUtil.isDebug

    // 关闭双指同时缩放两轴
    setPinchZoom(false)

    //禁止图表底部的图例加载
    legend.isEnabled = false

    val gridLineColor = getColor(R.color.grey_3)

    setDrawBorders(false)

    //初始化x轴
    xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        setDrawGridLines(true)
        gridLineWidth = 0.5f
        gridColor = gridLineColor

        //最小的间距设置为1
        granularity = 1f
        // Three labels, not forced, so the library may choose a nearby count that respects
        // granularity 1.
        setLabelCount(3, false)
        setAvoidFirstLastClipping(false)
        axisLineColor = gridLineColor
        axisLineWidth = 0.5f
        textSize = 9f
        textColor = BLResUtils.getColor(R.color.main_c2)
        // Grid lines are drawn but the axis line itself is hidden, so the axis line colour and
        // width only show if it is turned on again.
        setDrawAxisLine(false)
        setCenterAxisLabels(false)
    }

    //y轴
    axisLeft.apply {
        setDrawGridLines(true)
        gridColor = gridLineColor
        gridLineWidth = 0.5f
        setDrawAxisLine(false)
        axisLineColor = gridLineColor
        axisLineWidth = 0.5f
        textSize = 9f
        textColor = BLResUtils.getColor(R.color.main_c2)
    }

    //禁止双击缩放及纵向拖动、缩放
    isDoubleTapToZoomEnabled = false
    isDragYEnabled = false
    isScaleYEnabled = false
    axisRight.isEnabled = false
}
