package com.evretra.bls.uilib.utils

object FBColorUtils {
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Alpha is clamped to 0..255 before shifting, e.g. 0.5f gives 127 in the top byte.
        val a = 255.coerceAtMost(Math.max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        // Adding acts like OR because rgb has its top byte cleared.
        return a + rgb
    }

}
