/*
 * Financial-report calendar tab: plugs FinancialReportAdapter and CalendarFinancialReportPresenter
 * into the shared calendar tab fragment and turns on bidirectional loading.
 */
package com.evretra.bls.news.calendartab.financialreport

import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.calendartab.base.BaseCalendarTabFragment
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter
import com.evretra.bls.uilib.utils.PageJumpUtil

class CalendarFinancialReportFragment : BaseCalendarTabFragment<FinancialReportBean>() {
    override fun configAdapter(): BaseCalendarTabAdapter<FinancialReportBean, *> = FinancialReportAdapter()

    override fun configPresenter(): BaseCalendarTabPresenter<FinancialReportBean> = CalendarFinancialReportPresenter(this)

    override fun isBidirectionalLoading(): Boolean = true

    /**
     * A tapped row is converted to CalendarReportJumpInfo and handed to PageJumpUtil to open the
     * report page.
     */
    override fun onItemClick(item: FinancialReportBean) {
        PageJumpUtil.startCalendarReport(item.toJumpInfo())
    }

}
