/*
 * Stateless helpers for angles and rectangles. getAxisQuadrantType reduces an angle to a quadrant
 * index from 0 to 3, and isRight and isLastQuadrant build on it. adjustLineLength scales a length
 * by the angle's distance from the nearest axis, and isOverlapRect tests two rectangles for
 * intersection.
 */
package com.evretra.bls.uilib.chart.pie

import android.graphics.RectF
import kotlin.math.abs

object CalculationHelp {

    /**
     * 判断标签的位置是否在右边
     */
    @JvmStatic
    fun isRight(angle: Float): Boolean {
        // Indices 0 and 3 cover 0 up to 90 and 270 up to 360 degrees, so 300 gives index 3 and
        // returns true.
        val type: Int = getAxisQuadrantType(angle % 360f)
        return type == AxisQuadrantType.AXIS_QUADRANT_TYPE_1 ||
                type == AxisQuadrantType.AXIS_QUADRANT_TYPE_4
    }

    /**
     * 调整2段的折线间距，使有规律
     */
    @JvmStatic
    fun adjustLineLength(angle: Float, lineLength: Int): Float {
        val areaAngle = angle % 360f
        // The factor runs from 0.5 on an axis to 1 on a diagonal: 90 gives abs(0)/45*0.5+0.5 =
        // 0.5, and 45 or 135 give 1.0 times lineLength.
        return when {
            areaAngle <= 45 -> {
                (areaAngle / 45 * 0.5f + 0.5f) * lineLength
            }
            areaAngle <= 135 -> {
                (abs(areaAngle - 90) / 45 * 0.5f + 0.5f) * lineLength
            }
            areaAngle <= 225 -> {
                (abs(areaAngle - 180) / 45 * 0.5f + 0.5f) * lineLength
            }
            areaAngle <= 315 -> {
                (abs(areaAngle - 270) / 45 * 0.5f + 0.5f) * lineLength
            }
            else -> {
                ((360 - areaAngle) / 45 * 0.5f + 0.5f) * lineLength
            }
        }
    }

    /**
     * 计算交集
     */
    @JvmStatic
    fun isOverlapRect(
        preRectF: RectF,
        rectF: RectF
    ): Boolean {
        // Every test uses >= or <=, so rectangles whose edges only touch do not count as
        // overlapping.
        return !(preRectF.top >= rectF.bottom
                || preRectF.bottom <= rectF.top
                || preRectF.left >= rectF.right
                || preRectF.right <= rectF.left)
    }


    /**
     * 判断是否存在于上一个象限
     */
    fun isLastQuadrant(startAngle: Float, angle: Float): Boolean {
        val startType: Int = getAxisQuadrantType(startAngle)
        val type: Int = getAxisQuadrantType(angle)
        // Adding 3 modulo 4 steps back one quadrant and wraps, so a start index of 0 matches index
        // 3.
        return (startType + 3) % 4 == type
    }

    /**
     * 获取象限类型
     */
    fun getAxisQuadrantType(angle: Float): Int {
        // -30 becomes 330 and falls to the last branch, index 3, while 360 becomes 0, index 0.
        val newAngle = ((angle % 360f) + 360f) % 360f
        // Kotlin's % keeps the dividend's sign, so a negative angle is shifted into 0 until 360
        // before the ranges are checked.
        return if (newAngle >= 0 && newAngle < 90) {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_1
        } else if (newAngle >= 90 && newAngle < 180) {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_2
        } else if (newAngle >= 180 && newAngle < 270) {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_3
        } else {
            AxisQuadrantType.AXIS_QUADRANT_TYPE_4
        }
    }
}
