/*
 * Serves as an icon-only tab for a MagicIndicator navigator: a 24dp image centred in a FrameLayout
 * and restyled by the selection callbacks. A selected tab gets the market_tab_selected background
 * and a fixed_main_c1 tint. A deselected tab loses the background and goes back to the main_c1
 * tint.
 */
package com.evretra.bls.market.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.evretra.bls.market.R
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MarketTabIconView(context: Context) : FrameLayout(context), IPagerTitleView {

    private val iconView = ImageView(context)
    private val dp24 = ScreenUtil.dp2px(24f)
    /**
     * The margins put 8dp on each side and 4dp above and below the 24dp icon inside the frame.
     */
    init {
        addView(
            iconView,
            LayoutParams(dp24, dp24, Gravity.CENTER).apply {
                setMargins(ScreenUtil.dp2px(8f), ScreenUtil.dp2px(4f), ScreenUtil.dp2px(8f),  ScreenUtil.dp2px(4f))
            }
        )
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setBackgroundResource(R.drawable.market_tab_selected)
        iconView.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.fixed_main_c1))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setBackgroundResource(0)
        iconView.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1))
    }

    /**
     * Leave and enter progress is ignored, so the tab's look changes only when the selected and
     * deselected callbacks run, not partway through a swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    /**
     * The tint set here lasts only until the next onSelected or onDeselected call replaces it.
     */
    fun setIcon(@DrawableRes icon: Int, @ColorInt color: Int) {
        iconView.setImageResource(icon)
        iconView.imageTintList = ColorStateList.valueOf(color)
    }
}
