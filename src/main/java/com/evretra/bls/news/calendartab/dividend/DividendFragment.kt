/*
 * Plugs the dividend tab into the shared calendar tab fragment by supplying its adapter and
 * presenter. A clicked item opens the dividend page through the item's jump info.
 */
package com.evretra.bls.news.calendartab.dividend

import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.BaseCalendarTabFragment
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter
import com.evretra.bls.uilib.utils.PageJumpUtil

class DividendFragment: BaseCalendarTabFragment<DividendBean>() {
    override fun configAdapter(): BaseCalendarTabAdapter<DividendBean, *> {
        return DividendAdapter()
    }

    override fun configPresenter(): BaseCalendarTabPresenter<DividendBean> {
        return DividendPresenter(this)
    }

    override fun onItemClick(item: DividendBean) {
        PageJumpUtil.startCalendarDividend(item.toJumpInfo())
    }

    /**
     * Turns on the base fragment's bidirectional loading mode for this tab.
     */
    override fun isBidirectionalLoading() = true
}
