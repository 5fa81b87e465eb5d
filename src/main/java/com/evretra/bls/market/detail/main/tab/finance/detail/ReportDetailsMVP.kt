/*
 * Contract for the financial statement screen: the presenter offers one request per statement
 * kind, the model mirrors those three requests, and the presenter's success and failure callbacks
 * pair with the view's showReport and showError.
 */
package com.evretra.bls.market.detail.main.tab.finance.detail

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean

interface ReportDetailsMVP {
    interface IView : IBaseView {
        fun showReport(bean: StatementDetailBean)
        fun showError(isServerError: Boolean, errorMsg: String?)
    }

    interface IPresenter {
        fun getProfitReport(stockId: String, periodType: Int)
        fun getBalanceSheetReport(stockId: String, periodType: Int)
        fun getCashFlowReport(stockId: String, periodType: Int)
        /**
         * One result path shared by all three report requests.
         */
        fun getReportSuccess(bean: StatementDetailBean)
        fun getReportFail(isServerError: Boolean, errorMsg: String?)
    }

    interface IModel : IBaseModel {
        fun getProfitReport(stockId: String, periodType: Int)
        fun getBalanceSheetReport(stockId: String, periodType: Int)
        fun getCashFlowReport(stockId: String, periodType: Int)
    }
}
