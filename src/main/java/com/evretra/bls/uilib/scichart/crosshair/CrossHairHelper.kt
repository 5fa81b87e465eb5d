/*
 * Draws a crosshair on a chart surface as a vertical and a horizontal line annotation, each bound
 * to the axes with ids "xAxis" and "right" and carrying one CrossHariAnnotationLabel. As the touch
 * modifier's EventCallback, it attaches both lines in onShow, moves them to data values in onMove
 * and detaches them in onHide, while isShow mirrors the latest of these.
 */
package com.evretra.bls.uilib.scichart.crosshair

import com.evretra.bls.uilib.R
import com.scichart.charting.visuals.SciChartSurface
import com.scichart.charting.visuals.annotations.LabelPlacement
import com.scichart.core.framework.UpdateSuspender
import com.scichart.extensions.builders.SciChartBuilder
import com.galvenia.common.utils.BLResUtils

class CrossHairHelper(private val surface: SciChartSurface) : CrossHairTouchModifier.EventCallback {
    private val sciChartBuilder = SciChartBuilder.instance()

    private val verticalLine = sciChartBuilder
        .newVerticalLineAnnotation()
        .withXAxisId("xAxis")
        .withYAxisId("right")
        .withStroke(1f, BLResUtils.getColor(R.color.main_c4))
        .build().apply {
            annotationLabels.add(CrossHariAnnotationLabel(context).apply {
                setLabelPlacement(LabelPlacement.Auto)
            })
        }

    private val horizontalLine = sciChartBuilder
        .newHorizontalLineAnnotation()
        .withYAxisId("right")
        .withXAxisId("xAxis")
        .withStroke(1f, BLResUtils.getColor(R.color.main_c4))
        .build().apply {
            annotationLabels.add(CrossHariAnnotationLabel(context).apply {
                setLabelPlacement(LabelPlacement.Auto)
            })
        }

    var isShow = false
        private set

    override fun onShow() {
        // Checking one line is enough because both lines are always added and removed together,
        // and the check stops a repeated onShow from adding them twice.
        if (!surface.annotations.contains(verticalLine)) {
            UpdateSuspender.using(surface) {
                surface.annotations.addAll(verticalLine, horizontalLine)
            }
        }
        isShow = true
    }

    override fun onMove(x: Double, y: Double) {
        // Positions update even while hidden, so lines attached later appear where the last move
        // left them.
        verticalLine.x1 = x
        horizontalLine.y1 = y
    }

    override fun onHide() {
        UpdateSuspender.using(surface) {
            surface.annotations.remove(verticalLine)
            surface.annotations.remove(horizontalLine)
        }
        isShow = false
    }
}
