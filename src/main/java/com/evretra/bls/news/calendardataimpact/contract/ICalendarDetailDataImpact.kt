/*
 * Connects a data-impact fragment with its host activity. The host pushes the date range,
 * split-shares detail, dividend history and popup requests into the fragment, and the fragment
 * asks the host for hot symbols, the selected position and the event periods.
 */
package com.evretra.bls.news.calendardataimpact.contract

import android.view.View
import com.evretra.bls.news.calendardataimpact.bean.HistoryPredictBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.uilib.entity.BaseStockBean

interface ICalendarDetailDataImpact {
    interface IFragmentContract {

        fun setDateRang(startTime: Long, endTime: Long)
        fun setSplitSharesDetail(data: CalendarStockDetail?)
        fun setDividendHistoryData(data: List<HistoryPredictBean>?)
        fun getSelectPeriod(): CalendarPeriodBean?
        fun showSelectPeriodPop(
            dependView: View,
            onDismiss: () -> Unit,
            onSelectChange: (item: CalendarPeriodBean) -> Unit
        )

        fun onSelectSymbolChange(position: Int)
    }

    /**
     * setHotSymbolList defaults to doing nothing and getSelectHotSymbolPosition defaults to 0, so
     * an implementer only has to supply createEventPeriodList.
     */
    interface IActivityContact {
        fun setHotSymbolList(data: List<BaseStockBean>) {}
        fun getSelectHotSymbolPosition(): Int = 0
        fun createEventPeriodList(): List<CalendarPeriodBean>
    }
}
