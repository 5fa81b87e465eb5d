/*
 * Builds the tab titles and the underline indicator for the market tab bar from a list of market
 * entries. Entries flagged as stock get a StockNavigationTab. Tapping it switches to that page,
 * or, if it is already selected, passes the tab and its index to onMarketSelect. Other entries
 * reuse the base title view with wider horizontal padding. The most recently built stock tab is
 * kept in a public field.
 */
package com.evretra.bls.market.marketmain.main.view

import android.content.Context
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.commonlib.utils.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

open class MarketTabNavigationAdapter(context: Context, indicatorBeans: List<MarketStockBean>, iSelect: CommonNavigationAdapter.ISelect,private val onMarketSelect:(StockNavigationTab,position:Int)->Unit) :
    CommonNavigationAdapter<MarketStockBean>(iSelect,indicatorBeans){
    /**
     * Starts as a placeholder with an empty title until getTitleView builds a stock tab. With
     * several stock entries it holds whichever tab was built last.
     */
    var stockTab:StockNavigationTab = StockNavigationTab(context,"")
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
       return if (indicatorBeans[index].isStock) {
            val stockTab = StockNavigationTab(context,indicatorBeans[index].mainName)
            stockTab.setOnClickListener {
                // A second tap on the stock tab that is already selected calls onMarketSelect
                // instead of selecting the page again.
                if (stockTab.isTabSelected) {
                    onMarketSelect(stockTab,index)
                }else {
                    iSelect.onSelect(index)
                }
            }
            stockTab.marketStockCountry = indicatorBeans[index].localMarket
            this@MarketTabNavigationAdapter.stockTab = stockTab
            stockTab
        }else {
            // The cast assumes the base adapter returns a BlsNavigationTitleView. Any other type
            // throws a ClassCastException.
            val view = super.getTitleView(context, index) as BlsNavigationTitleView
            // The 12dp padding is applied to both left and right, and the base view's top and
            // bottom padding are kept.
            val margin = ScreenUtil.dp2px(12f)
            view.setPadding(margin,view.paddingTop, margin,view.paddingBottom)
            view
        }

    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY keeps the line at the fixed 30dp width instead of matching the width of the
        // title.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
        indicator.setColors(context.resources.getColor(R.color.system_1))
        indicator.yOffset =  UIUtil.dip2px(context, 8.5).toFloat()
        return indicator
    }
}
