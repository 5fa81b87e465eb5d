/*
 * Plugs the split-stock pieces into the shared calendar-tab fragment: it supplies the adapter and
 * presenter, reports bidirectional loading as enabled, and on a row click opens the stock calendar
 * page with the item's jump info.
 */
package com.evretra.bls.news.calendartab.splitstock

import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.BaseCalendarTabFragment
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter
import com.evretra.bls.uilib.utils.PageJumpUtil

class SplitStockFragment : BaseCalendarTabFragment<SplitStockBean>() {

    override fun isBidirectionalLoading(): Boolean {
        return true
    }

    override fun configAdapter(): BaseCalendarTabAdapter<SplitStockBean, *> {
        return SplitStockAdapter()
    }

    override fun configPresenter(): BaseCalendarTabPresenter<SplitStockBean> {
        return SplitStockPresenter(this)
    }

    override fun onItemClick(item: SplitStockBean) {
        PageJumpUtil.startCalendarStock(item.toJumpInfo())
    }
}
