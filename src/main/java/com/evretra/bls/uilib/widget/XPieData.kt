/*
 * Holds one slice's value, colour, label and optional payload, plus the angles and label positions
 * XPieChart writes into it.
 */
package com.evretra.bls.uilib.widget

/**
 * 饼图 实体
 */
class XPieData(val value: Double, val color: Int, var label: String = "$value", var data: Any? = null) {

    var startAngle = 0f
    var sweepAngle = 0f

    /**
     * Angle halfway through the slice, which picks the label's quadrant and the leader line
     * direction.
     */
    val midAngle: Float get() = startAngle + sweepAngle / 2

    /**
     * 折点X坐标
     */
    var junctionX: Float = 0f
    /**
     * 折点Y坐标
     */
    var junctionY: Float = 0f

    var textX: Float = 0f
    var textY: Float = 0f
    var textHalfHeight: Float = 0f

    /**
     * 折线终点X坐标
     */
    var lineX = 0f

}
