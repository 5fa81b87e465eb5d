package com.evretra.bls.uilib.utils

import android.graphics.drawable.GradientDrawable

/**
 * Plain shape drawables built in code: a filled rounded rectangle, or a stroked one.
 */
object DrawableUtils {

    /** A filled rectangle with the same corner radius (px) on every corner. */
    @JvmStatic
    fun createSolidDrawable(color: Int, radius: Int): GradientDrawable = createSolidDrawable(color, radius.toFloat())

    /** A filled rectangle; each corner radius (px) defaults to radius. */
    @JvmStatic
    @JvmOverloads
    fun createSolidDrawable(
        color: Int,
        radius: Float = 0f,
        topLeftRadius: Number = radius,
        topRightRadius: Number = radius,
        bottomRightRadius: Number = radius,
        bottomLeftRadius: Number = radius
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        val tl = topLeftRadius.toFloat()
        val tr = topRightRadius.toFloat()
        val br = bottomRightRadius.toFloat()
        val bl = bottomLeftRadius.toFloat()
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    /** A rectangle with a strokeWidth (px) border of strokeColor, filled with solidColor. */
    @JvmStatic
    fun createStrokeDrawable(strokeColor: Int, solidColor: Int, strokeWidth: Int, radius: Float): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(solidColor)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = radius
        }
}
