package com.evretra.bls.uilib.chart

import androidx.annotation.ColorInt

/**
 * One legend entry pairing a packed color int with the label drawn beside its circle.
 */
data class ColorTextItem(
    @ColorInt val color: Int,
    val text: String
)
