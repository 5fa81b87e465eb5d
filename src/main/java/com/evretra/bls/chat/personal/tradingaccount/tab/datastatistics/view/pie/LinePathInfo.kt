/*
 * Holds one leader line: its angle, its quadrant and the points that buildPath joins into a Path.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.pie

import android.graphics.Path
import android.graphics.PointF

data class LinePathInfo(
    val angle: Float,
    var type: @AxisQuadrantType Int = CalculationHelp.getAxisQuadrantType(angle),
    val points: MutableList<PointF> = ArrayList(),
    val path: Path = Path()
) {
    /**
     * Must be called again after points change; with no points, the path stays empty.
     */
    fun buildPath() {
        path.reset()
        if (points.isNotEmpty()) {
            path.moveTo(points[0].x, points[0].y)
            for (idx in 1 until points.size) {
                path.lineTo(points[idx].x, points[idx].y)
            }
        }
    }
}
