/*
 * Declares the readable and writable toast appearance settings that STLToastUtils applies when it
 * builds a toast, and every setter returns the style so calls can chain. Sizes, offsets and
 * paddings are integers, and text size is a float.
 */
package com.galvenia.common.ui.toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Toast 页面样式接口
 * 提供给使用方自行设置 Toast 样式
 */
public interface IToastStyle {
    public fun getGravity(): Int

    public fun getXOffset(): Int

    public fun getYOffset(): Int

    /**
     * Returns a color resource id, whereas getTextColor returns a color value.
     */
    public fun getBackgroundColorId(): Int

    public fun getBackgroundDrawableId(): Int

    public fun getTextColor(): Int

    public fun getTextSize(): Float

    public fun getMaxLines(): Int

    public fun getPaddingStart(): Int

    public fun getPaddingTop(): Int

    public fun getPaddingEnd(): Int

    public fun getPaddingBottom(): Int

    public fun getDrawablePadding(): Int

    public fun getMarginHorizontal(): Int

    public fun getDrawableWidth(): Int

    public fun getDrawableHeight(): Int

    /**
     * Sets gravity alone; the three-argument form also sets both offsets.
     */
    public fun setGravity(gravity: Int): IToastStyle

    public fun setXOffset(xOffset: Int): IToastStyle

    public fun setYOffset(yOffset: Int): IToastStyle

    public fun setTextSize(textSize: Float): IToastStyle

    public fun setMaxLines(maxLine: Int): IToastStyle

    public fun setBackgroundColorId(@ColorRes bgColorId: Int): IToastStyle

    public fun setBackgroundDrawableId(@DrawableRes bgDrawableId: Int): IToastStyle

    public fun setTextColor(@ColorInt textColor: Int): IToastStyle

    public fun setGravity(gravity: Int, xOffset: Int, yOffset: Int): IToastStyle

    public fun setDrawableWidth(width: Int): IToastStyle

    public fun setDrawableHeight(height: Int): IToastStyle

    public fun setDrawablePadding(padding: Int): IToastStyle

    public fun setPaddingStart(paddingStart: Int): IToastStyle

    public fun setPaddingEnd(paddingEnd: Int): IToastStyle

    public fun setPaddingTop(paddingTop: Int): IToastStyle

    public fun setPaddingBottom(paddingBottom: Int): IToastStyle

    /**
     * Sets the horizontal gap kept on each side when the toast text width is limited.
     */
    public fun setMarginHorizontal(marginHorizontal: Int): IToastStyle
}
