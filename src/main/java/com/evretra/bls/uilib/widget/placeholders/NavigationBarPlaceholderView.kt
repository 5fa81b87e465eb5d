/*
 * Reserves blank space at the bottom of a layout equal to the navigation bar height and stretches
 * it to the screen width. onMeasure asks getNavigationBarHeight, which falls back to zero when
 * ScreenUtil reports no navigation bar.
 */
package com.evretra.bls.uilib.widget.placeholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.evretra.commonlib.utils.ScreenUtil

/**
 * 解决全面屏虚拟按键的遮挡问题
 * 在底部添加导航栏高度的占位(非沉浸式)
 */
class NavigationBarPlaceholderView : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getNavigationBarHeight()
        // Both specs are EXACTLY, so the parent's constraints are ignored, and a zero height makes
        // the view take no vertical space.
        super.onMeasure(MeasureSpec.makeMeasureSpec(ScreenUtil.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))

    }

    private fun getNavigationBarHeight(): Int {
        return if (ScreenUtil.checkDeviceHasNavigationBar(context)) {
            ScreenUtil.getNavigationBarHeight()
        } else 0
    }
}
