/*
 * Sets up the IPO tab of the calendar screen by plugging the IPO adapter and presenter into the
 * shared calendar tab fragment. It turns on loading in both directions and opens the stock detail
 * page for tapped entries that have a numeric last price.
 */
package com.evretra.bls.news.calendartab.ipo

import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.BaseCalendarTabFragment
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.utils.PageJumpUtil

class CalendarIPOFragment : BaseCalendarTabFragment<CalendarIPOBean>() {
    override fun configAdapter(): BaseCalendarTabAdapter<CalendarIPOBean, *> {
        return CalendarIPOAdapter()
    }

    override fun configPresenter(): BaseCalendarTabPresenter<CalendarIPOBean> {
        return CalendarIPOPresenter(this)
    }

    override fun onItemClick(item: CalendarIPOBean) {
        super.onItemClick(item)
        // When the last price is missing or isn't a number, only the base click handling runs. The
        // parsed value itself is not used.
        item.last?.toDoubleOrNull()?.also {
            // stockId is "<marketType>_<symbol>"
            val parts = item.stockId?.split("_")
            val baseStockBean = BaseStockBean().apply {
                mainType = item.mainType
                stockId =  item.stockId
                // For stockId "US_ABC" the parts are ["US", "ABC"], so the symbol falls back to
                // "ABC" and the marketType is "US". With no underscore, both take the whole id.
                symbol = item.symbol ?: parts?.lastOrNull()
                marketType = parts?.firstOrNull()
            }
            PageJumpUtil.startMarketDetail(baseStockBean)
        }
    }

    override fun isBidirectionalLoading(): Boolean {
        return true
    }
}
