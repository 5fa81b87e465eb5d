/*
 * Angle and rectangle helpers for pie chart leader lines. They sort angles into four 90-degree
 * quadrants, scale a line's length by its angle and test label rectangles for overlap.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.pie

import android.graphics.RectF
import kotlin.math.abs

object CalculationHelp {
    /**
     * 判断angle方位角所在的点是否在饼图的右边
     *
     * @param angle angle
     * @return true or false
     */
    @JvmStatic
    fun isRight(angle: Float): Boolean {
        // Kotlin % keeps the sign of the dividend. For example -30 % 360 = -30, which
        // getAxisQuadrantType shifts to 330, type 4.
        val angle1 = angle % 360
        val type = getAxisQuadrantType(angle1)
        return type == AxisQuadrantType.AXIS_QUADRANT_TYPE_1 || type == AxisQuadrantType.AXIS_QUADRANT_TYPE_4
    }

    /**
     * 根据角度来调整折线的长度
     *
     * @param angle      角度
     * @param lineLength 折线长度
     * @return 调整后的长度
     */
    @JvmStatic
    fun adjustLineLength(angle: Float, lineLength: Int): Float {
        // For angles from 0 to 360, the result is the full lineLength at 45, 135, 225 and 315 and
        // half of it on the axes. For example, 30 gives (30/45*0.5+0.5) = 0.833 of lineLength, and
        // 90 gives 0.5.
        var far = angle % 360f
        if (far <= 45) {
            return (far / 45 * 0.5f + 0.5f) * lineLength
        } else if (far <= 135) {
            far = 90f - far
            return (abs(far) / 45 * 0.5f + 0.5f) * lineLength
        } else if (far <= 225) {
            far = 180f - far
            return (abs(far) / 45 * 0.5f + 0.5f) * lineLength
        } else if (far <= 315) {
            far = 270f - far
            return (abs(far) / 45 * 0.5f + 0.5f) * lineLength
        } else {
            return ((360f - far) / 45 * 0.5f + 0.5f) * lineLength
        }
    }

    @JvmStatic
    fun isOverlapRect(preRectF: RectF, rectF: RectF): Boolean {
        // Strict comparisons mean rectangles that only share an edge are not counted as
        // overlapping.
        return !(preRectF.top >= rectF.bottom
                || preRectF.bottom <= rectF.top
                || preRectF.left >= rectF.right
                || preRectF.right <= rectF.left)
    }

    /**
     * 是否是上一块饼图的刻度范围
     */
    fun isLastQuadrant(startAngle: Float, angle: Float): Boolean {
        val axisQuadrantType = getAxisQuadrantType(startAngle)
        val axisQuadrantType1 = getAxisQuadrantType(angle)
        // (type + 3) % 4 is the quadrant before startAngle's, and it wraps around. For example,
        // startAngle 100 (type 1) matches angles in [0, 90), and type 0 matches type 3.
        return (axisQuadrantType + 3) % 4 == axisQuadrantType1
    }

    /**
     * 判断点的方位角所在的象限
     *
     * @param angle point of pos
     * @return axis quadrant type
     */
    @JvmStatic
    fun getAxisQuadrantType(angle: Float): @AxisQuadrantType Int {
        // The double modulo maps any float into [0, 360). For example, -30 becomes 330 and 360
        // becomes 0.
        val angle1 = ((angle % 360) + 360) % 360
        return if (angle1 >= 0 && angle1 < 90) {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_1
        } else if (angle1 >= 90 && angle1 < 180) {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_2
        } else if (angle1 >= 180 && angle1 < 270) {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_3
        } else {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_4
        }
    }
}
