/*
 * Financial-report presenter: reuses the base calendar tab presenter and only supplies a
 * CalendarFinancialReportModel that reports back to this presenter.
 */
package com.evretra.bls.news.calendartab.financialreport

import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter

class CalendarFinancialReportPresenter(view: BaseCalendarTabMvp.IView<FinancialReportBean>) :
    BaseCalendarTabPresenter<FinancialReportBean>(view) {
    override fun configModel(): BaseCalendarTabMvp.IModel = CalendarFinancialReportModel(this)
}
