package com.evretra.bls.uilib.utils

object FBColorUtils {
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        // Alpha is clamped to 0..255 before shifting, e.g. 0.5f gives 127 in the top byte.
        val a = 255.coerceAtMost(Math.max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        // Adding acts like OR because rgb has its top byte cleared.
        return a + rgb
    }

    /**
     * Colour between startColor (fraction 0) and endColor (fraction 1), each ARGB channel blended
     * linearly; the fraction is clamped to 0..1.
     */
    fun calculateColorGradient(fraction: Float, startColor: Int, endColor: Int): Int {
        val f = fraction.coerceIn(0f, 1f)
        fun channel(shift: Int): Int {
            val s = (startColor shr shift) and 0xff
            val e = (endColor shr shift) and 0xff
            return ((s + (e - s) * f).toInt() and 0xff) shl shift
        }
        return channel(24) or channel(16) or channel(8) or channel(0)
    }

}
