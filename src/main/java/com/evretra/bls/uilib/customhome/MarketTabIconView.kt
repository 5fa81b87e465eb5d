/*
 * Draws a fixed-size icon tab for a MagicIndicator navigator. Selection state is shown only by
 * swapping the background drawable and the icon tint. onEnter and onLeave do nothing, so the tab
 * snaps between states with no scroll-driven transition. The tint set through setIcon lasts only
 * until the first onSelected or onDeselected call replaces it.
 */
package com.evretra.bls.uilib.customhome

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.evretra.bls.uilib.R
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MarketTabIconView(context: Context) : FrameLayout(context), IPagerTitleView {
    private val iconView: ImageView = ImageView(context)
    /**
     * Computed once and used as both width and height, so the icon box is always a 24dp square.
     */
    private val dp24 = ScreenUtil.dp2px(24f)

    init {
        val layoutParams = LayoutParams(dp24, dp24, Gravity.CENTER)
        // 8dp horizontal and 4dp vertical margins give the tab its size around the icon.
        layoutParams.setMargins(ScreenUtil.dp2px(8f), ScreenUtil.dp2px(4f), ScreenUtil.dp2px(8f), ScreenUtil.dp2px(4f))
        addView(iconView, layoutParams)
    }

    fun setIcon(icon: Int, color: Int) {
        iconView.setImageResource(icon)

        // This color is overwritten by onSelected or onDeselected.
        iconView.imageTintList = ColorStateList.valueOf(color)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        setBackgroundResource(R.drawable.market_tab_selected)

        iconView.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.fixed_main_c1))
    }

    override fun onDeselected(index: Int, totalCount: Int) {

        // Resource id 0 removes any background.
        setBackgroundResource(0)
        iconView.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1))
    }
}
