/*
 * Builds a horizontal MagicIndicator tab that shows a flag, a title and a down arrow. The
 * constructor creates and adds all three child views, and setMarketStockCountry loads the flag
 * image later. Select and deselect retint the arrow only when isTabSelected actually changes, and
 * all four indicator callbacks pass through to the title view.
 */
package com.evretra.bls.market.marketmain.main.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.evretra.bls.market.R
import com.evretra.bls.market.entity.MarketStockCountryBean
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.loadImage
import com.ruffian.library.widget.RImageView
import com.galvenia.common.utils.BLResUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 带有国旗的国家menu指示器
 */
class StockNavigationTab(context: Context, title: String) : LinearLayout(context), IPagerTitleView {

    private val ivAvatar: RImageView
    private val tvTitle: BlsNavigationTitleView
    private val ivArrow: AppCompatImageView
    /**
     * 是否被选中
     */
    var isTabSelected = false
        private set

    init {
        ivAvatar = RImageView(context)
        // The 8dp corner is half the 16dp side set on the next line, and the same 8f is passed
        // again when the flag loads.
        ivAvatar.setCorner(dp(8))
        ivAvatar.layoutParams = LinearLayout.LayoutParams(dp(16), dp(16))

        ivArrow = AppCompatImageView(context)
        ivArrow.layoutParams = LinearLayout.LayoutParams(dp(12), dp(12))
        ivArrow.setImageResource(R.drawable.ic_market_tab_arrow_down)

        tvTitle = BlsNavigationTitleView(context)
        tvTitle.setText(title)
        tvTitle.setAllBold(false)
        // The 16dp size is converted to pixels with UIUtil, not with the dp() helper used
        // elsewhere in this class.
        tvTitle.setTextSize(UIUtil.dip2px(context, 16.0).toFloat())
        tvTitle.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        tvTitle.setPaddingRelative(dp(4), 0, dp(4), 0)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPaddingRelative(dp(12), 0, dp(12), 0)
        // The order of the addView calls sets the order on screen: flag, then title, then arrow.
        addView(ivAvatar)
        addView(tvTitle)
        addView(ivArrow)
    }

    /**
     * 设置旗帜
     */
    fun setMarketStockCountry(bean: MarketStockCountryBean) {
        ivAvatar.loadImage(bean.flag, 8f)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // The guard skips the tint update when the tab is already selected, but the title still
        // receives every call.
        if (!isTabSelected) {
            isTabSelected = true
            ivArrow.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1))
        }
        tvTitle.onSelected(index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        if (isTabSelected) {
            isTabSelected = false
            ivArrow.imageTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c3))
        }
        tvTitle.onDeselected(index, totalCount)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Swipe progress reaches only the title, so the arrow tint changes only on a full select
        // or deselect.
        tvTitle.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        tvTitle.onEnter(index, totalCount, enterPercent, leftToRight)
    }
}
