/*
 * Holds one pie slice's value and color, plus an optional payload, a label and arc angles.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view.pie

import androidx.annotation.ColorInt

data class PieInfo(
    val value: Double,
    @param:ColorInt val color: Int,
    val t: Any? = null,
    var valueStr: String = "",
    var startAngle: Float = 0f,
    var sweepAngle: Float = 0f,
)
