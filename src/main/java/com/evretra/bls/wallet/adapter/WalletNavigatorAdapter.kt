/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator, built
 * from a fixed list of tab names. Clicking a title only reports its index through onSelect, and
 * the host decides whether to move its pager. The indicator is hidden when there is just one tab.
 */
package com.evretra.bls.wallet.adapter

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.wallet.R
import com.evretra.commonlib.utils.ScreenUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class WalletNavigatorAdapter(
    private val ctx: Context,
    private val tabNames: List<String>,
    val onSelect: (Int) -> Unit,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return tabNames.size
    }

    /**
     * Builds a new title view for each index using ctx rather than the context argument. The index
     * must lie within tabNames or the lookup throws. Clicking the title passes the index to
     * onSelect; the adapter never changes the selection itself.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val v = BlsNavigationTitleView(ctx)
        v.setAllBold(false)
        v.setShowRedPoint(false)
        v.setPadding(ScreenUtil.dp2px(8f), 0, ScreenUtil.dp2px(8f), 0)
        v.setText(tabNames[index])
        v.setTextSize(ScreenUtil.sp2px(16f))
        v.setOnClickListener {
            onSelect(index)
        }
        return v
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the fixed 32dp width set below, whatever the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.setLineWidth(ScreenUtil.dp2px(32f).toFloat())
        indicator.setLineHeight(ScreenUtil.dp2px(3f).toFloat())
        indicator.setRoundRadius(ScreenUtil.dp2px(2f).toFloat())
        // count is getCount(), so with a single tab the line is painted transparent and no
        // underline shows. With two or more tabs it uses the theme colour.
        if (count == 1) {
            indicator.setColors(Color.TRANSPARENT)
        } else {
            indicator.setColors(ContextCompat.getColor(ctx, R.color.theme_c0))
        }
        indicator.setYOffset(ScreenUtil.dp2px(4f).toFloat())
        return indicator
    }
}
