package com.evretra.bls.uilib.utils

import android.graphics.Color
import com.evretra.bls.uilib.utils.market.MarketUiHelper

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

    /**
     * Parses a colour string such as "#RRGGBB" from the server; a missing or malformed one gives
     * defaultColor instead of throwing.
     */
    @JvmStatic
    @JvmOverloads
    fun safeGetColor(color: String?, defaultColor: Int = Color.TRANSPARENT): Int {
        if (color.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    /** Rise colour above 0, fall colour below 0, defaultColor at 0 or when there is no value. */
    @JvmStatic
    fun getUpDownColor(value: Double?, defaultColor: Int): Int = when {
        value == null || value == 0.0 -> defaultColor
        value > 0 -> MarketUiHelper.getInstance().upColor
        else -> MarketUiHelper.getInstance().downColor
    }
}
