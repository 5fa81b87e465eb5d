/*
 * Loads and prepares the stock split detail for one calendar entry and passes it to the view. The
 * view must call v2pInit first, because every other method reads the lateinit jump info and throws
 * if it was never set. v2pGetSplitSharesDetail sends the id and main type to the model. The model
 * then calls back either the success path, which pads split times to 13 digits before the view
 * sees them, or the failure path, which shows the message and then the error state.
 */
package com.evretra.bls.news.calendarstock.presenter

import com.evretra.bls.news.calendarreport.presenter.MarketUnitHelp
import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.news.calendarstock.model.ImpCalendarStockModel
import com.evretra.bls.news.calendarstock.stockinterfaces.ICalendarStockPresenter
import com.evretra.bls.news.calendarstock.stockinterfaces.ICalendarStockView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo

class ImpCalendarStockPresenter(private val view: ICalendarStockView) :
    ImpBasePresenter(view), ICalendarStockPresenter {

    private lateinit var calendarStockJumpInfo: CalendarStockJumpInfo
    private val model = ImpCalendarStockModel(this)

    override fun v2pInit(info: CalendarStockJumpInfo) {
        calendarStockJumpInfo = info
    }

    override fun v2pGetSplitSharesDetail() {
        // If either id or mainType is null, no request is sent and neither callback fires.
        calendarStockJumpInfo.id?.let { id ->
            calendarStockJumpInfo.mainType?.let { type ->
                model.p2mGetSplitSharesDetail(id, type)
            }
        }
    }

    override fun m2pGetSplitSharesDetailSuccess(bean: CalendarStockDetail) {
        // 补全 时间
        checkTime(bean)
        view.p2vGetSplitSharesDetailSuccess(bean)
    }

    /**
     * 确保插入的时间为 13位数
     */
    private fun checkTime(bean: CalendarStockDetail) {
        if (bean.historyList.isNotEmpty()) {
            for (history in bean.historyList) {
                val time13 = history.splitTime.toString()
                val length = time13.length
                // A value's digits are counted and it is multiplied by ten once for each missing
                // digit, so a 10-digit value gains three zeros. Values of 13 or more digits are
                // left unchanged.
                if (length < 13) {
                    val needTen = 13 - length
                    for (i in 0..<needTen) {
                        history.splitTime *= 10
                    }
                }
            }
        }
    }

    /**
     * The message is shown before the error state is switched on.
     */
    override fun m2pSplitSharesDetailFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vShowError(isServerError)
    }

    /**
     * The currency comes only from mainType, so it also needs v2pInit to have run.
     */
    override fun v2pGetCurrency(): String {
        return MarketUnitHelp.getCurrency(calendarStockJumpInfo.mainType)
    }
}
