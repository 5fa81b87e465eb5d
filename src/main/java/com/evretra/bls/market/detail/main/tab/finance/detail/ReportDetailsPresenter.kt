/*
 * Shows a loading state, asks the model for a report, and on the model's callback hides loading
 * and either shows the report or shows the error. Every view call goes through getView() with a
 * safe call, so it is skipped when no view is returned.
 */
package com.evretra.bls.market.detail.main.tab.finance.detail

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean

class ReportDetailsPresenter internal constructor(view: ReportDetailsMVP.IView) : ImpBasePresenter2<ReportDetailsMVP.IView>(view), ReportDetailsMVP.IPresenter {

    /**
     * The model is built with this presenter, so its results come back through getReportSuccess
     * and getReportFail.
     */
    private val model: ReportDetailsModel = ReportDetailsModel(this)

    override fun getProfitReport(stockId: String, periodType: Int) {
        getView()?.p2vShowLoading()
        model.getProfitReport(stockId, periodType)

    }

    override fun getBalanceSheetReport(stockId: String, periodType: Int) {
        getView()?.p2vShowLoading()
        model.getBalanceSheetReport(stockId, periodType)

    }

    override fun getCashFlowReport(stockId: String, periodType: Int) {
        getView()?.p2vShowLoading()
        model.getCashFlowReport(stockId, periodType)
    }

    override fun getReportSuccess(bean: StatementDetailBean) {
        getView()?.p2vHideLoading()
        getView()?.showReport(bean)
    }

    /**
     * The same errorMsg, possibly null, goes to both the general message display and the view's
     * error state.
     */
    override fun getReportFail(isServerError: Boolean, errorMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
        getView()?.showError(isServerError, errorMsg)
    }
}
