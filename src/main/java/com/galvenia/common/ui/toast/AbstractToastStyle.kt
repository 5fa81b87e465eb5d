/*
 * Holds a mutable toast style whose fields start from their declared initializers, after which the
 * init block overwrites most of them with defaults converted from dp to pixels. Getters expose
 * each value, and every setter stores its argument unchecked and returns this so calls can chain.
 * STLToastUtils reads these values when it shows a toast. It treats 0 for background ids, text
 * color and text size, and -1 for paddings, drawable padding and margin, as leaving the layout's
 * own value.
 */
package com.galvenia.common.ui.toast

import android.graphics.Color
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.galvenia.common.ui.R
import com.galvenia.common.utils.BLDisplayUtils

public abstract class AbstractToastStyle : IToastStyle {
    /**
     * A color resource id, not a color value; 0 means no background color is applied.
     */
    private var bgColorId = 0
    /**
     * A drawable resource id; when nonzero it is applied after the color id, so it replaces that
     * color as the background.
     */
    private var bgDrawableId = 0
    /**
     * A packed color int passed straight to TextView.setTextColor.
     */
    private var textColor = 0
    private var textSize = 0f
    private var xOffset = 0
    private var yOffset = 0
    private var gravity = Gravity.CENTER
    private var maxLine = 3
    /**
     * -1 marks these as unset. The init block replaces all of them except marginHorizontal, which
     * stays -1, so by default no max width is imposed.
     */
    private var paddingStart = -1
    private var paddingEnd = -1
    private var paddingTop = -1
    private var paddingBottom = -1
    private var marginHorizontal = -1
    private var drawablePadding = -1
    private var drawableWidth = BLDisplayUtils.dip2px(36f)
    private var drawableHeight = BLDisplayUtils.dip2px(36f)

    /**
     * Runs after the property initializers above, so the values set here are the ones an instance
     * starts with.
     */
    init {
        initDefaultValue()
    }

    private fun initDefaultValue() {
        gravity = Gravity.CENTER
        xOffset = 0
        yOffset = 0
        textColor = Color.parseColor("#ffffff")
        textSize = 16f
        maxLine = 3
        // Start and end share one value, giving symmetric horizontal padding of 22.5 dp in pixels.
        paddingStart = BLDisplayUtils.dip2px(22.5f)
        paddingEnd = paddingStart
        paddingTop = BLDisplayUtils.dip2px(20f)
        paddingBottom = BLDisplayUtils.dip2px(20f)
        // 0 leaves the background color unset, so only the drawable below sets the background.
        bgColorId = 0
        bgDrawableId = R.drawable.stl_ui_toast_shape_custom_toast_bg
        drawablePadding = BLDisplayUtils.dip2px(5f)
        drawableWidth = BLDisplayUtils.dip2px(36f)
        // Height copies width, so the default icon is a 36 dp square.
        drawableHeight = drawableWidth
    }

    public override fun getGravity(): Int {
        return gravity
    }

    public override fun getXOffset(): Int {
        return xOffset
    }

    public override fun getYOffset(): Int {
        return yOffset
    }

    public override fun getBackgroundColorId(): Int {
        return bgColorId
    }

    public override fun getBackgroundDrawableId(): Int {
        return bgDrawableId
    }

    public override fun getTextColor(): Int {
        return textColor
    }

    public override fun getTextSize(): Float {
        return textSize
    }

    public override fun getMaxLines(): Int {
        return maxLine
    }

    public override fun getPaddingStart(): Int {
        return paddingStart
    }

    public override fun getPaddingTop(): Int {
        return paddingTop
    }

    public override fun getPaddingEnd(): Int {
        return paddingEnd
    }

    public override fun getPaddingBottom(): Int {
        return paddingBottom
    }

    public override fun getDrawablePadding(): Int {
        return drawablePadding
    }

    public override fun getMarginHorizontal(): Int {
        return marginHorizontal
    }

    public override fun getDrawableWidth(): Int {
        return drawableWidth
    }

    public override fun getDrawableHeight(): Int {
        return drawableHeight
    }

    /**
     * Changes gravity only; the offsets keep their previous values, unlike in the three-argument
     * overload.
     */
    public override fun setGravity(gravity: Int): IToastStyle {
        this.gravity = gravity
        return this
    }

    public override fun setXOffset(xOffset: Int): IToastStyle {
        this.xOffset = xOffset
        return this
    }

    public override fun setYOffset(yOffset: Int): IToastStyle {
        this.yOffset = yOffset
        return this
    }

    public override fun setTextSize(textSize: Float): IToastStyle {
        this.textSize = textSize
        return this
    }


    public override fun setMaxLines(maxLine: Int): IToastStyle {
        this.maxLine = maxLine
        return this
    }

    public override fun setBackgroundColorId(@ColorRes bgColorId: Int): IToastStyle {
        this.bgColorId = bgColorId
        return this
    }

    public override fun setBackgroundDrawableId(@DrawableRes bgDrawableId: Int): IToastStyle {
        this.bgDrawableId = bgDrawableId
        return this
    }

    /**
     * Takes an actual color, so pass a resolved ARGB int rather than a resource id.
     */
    public override fun setTextColor(@ColorInt textColor: Int): IToastStyle {
        this.textColor = textColor
        return this
    }

    public override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int): IToastStyle {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        return this
    }

    /**
     * Width and height are independent, so setting one does not rescale the other. A 0 for either
     * makes STLToastUtils drop the icon.
     */
    public override fun setDrawableWidth(width: Int): IToastStyle {
        drawableWidth = width
        return this
    }

    public override fun setDrawableHeight(height: Int): IToastStyle {
        drawableHeight = height
        return this
    }

    public override fun setDrawablePadding(padding: Int): IToastStyle {
        drawablePadding = padding
        return this
    }

    public override fun setPaddingStart(paddingStart: Int): IToastStyle {
        this.paddingStart = paddingStart
        return this
    }

    public override fun setPaddingEnd(paddingEnd: Int): IToastStyle {
        this.paddingEnd = paddingEnd
        return this
    }

    public override fun setPaddingTop(paddingTop: Int): IToastStyle {
        this.paddingTop = paddingTop
        return this
    }

    public override fun setPaddingBottom(paddingBottom: Int): IToastStyle {
        this.paddingBottom = paddingBottom
        return this
    }

    /**
     * A value m caps the toast text width at the screen width minus 2·m pixels; -1 removes the
     * cap.
     */
    public override fun setMarginHorizontal(marginHorizontal: Int): IToastStyle {
        this.marginHorizontal = marginHorizontal
        return this
    }
}
