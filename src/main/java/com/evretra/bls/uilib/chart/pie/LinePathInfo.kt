/*
 * Holds an angle, its quadrant index and a list of points, and turns the points into a Path made
 * of straight segments.
 */
package com.evretra.bls.uilib.chart.pie

import android.graphics.Path
import android.graphics.PointF

//直线path信息 或则所有线均是直线
data class LinePathInfo(
    //与正上方的角度 -180180
    val angle: Float,
    //象限，上下左右
    var type: Int = CalculationHelp.getAxisQuadrantType(angle),
    val points: MutableList<PointF> = ArrayList(),
    val path: Path = Path()
) {

    /**
     * Rebuilds the path from scratch after any change to points; an empty list leaves an empty
     * path.
     */
    fun buildPath() {
        path.reset()
        if (points.isEmpty()) return
        var point = points[0]
        path.moveTo(point.x, point.y)
        for (i in 1 until points.size) {
            point = points[i]
            path.lineTo(point.x, point.y)
        }
    }

}
