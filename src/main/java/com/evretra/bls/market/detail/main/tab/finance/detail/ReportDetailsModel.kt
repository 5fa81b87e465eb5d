/*
 * Requests one of three statement reports for a stock and period type through MarketApi and hands
 * the outcome to the presenter. Each method passes its own request call an identical callback.
 * That callback parses the response body into a StatementDetailBean and then calls either
 * getReportSuccess or getReportFail on the presenter. The model keeps no state of its own, so
 * every call is an independent request.
 */
package com.evretra.bls.market.detail.main.tab.finance.detail

import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

/**
 * Requests are never cancelled or tagged, so if several overlap, the presenter gets each result as
 * it arrives and cannot tell which request it answers.
 */
class ReportDetailsModel internal constructor(private val presenter: ReportDetailsMVP.IPresenter) : ReportDetailsMVP.IModel {

    override fun getProfitReport(stockId: String, periodType: Int) {

        MarketApi.getStatementIncome(stockId, periodType, object : SimpleCallBack() {
            override fun onSuccess(returnModel: com.evretra.commonlib.net.ReturnModel) {
                // A reply that reaches onSuccess but is not marked successful still counts as a
                // failure. It is reported as not a server error, with the reply's own message.
                if (returnModel.isSuccess) {
                    val data = BLJsonUtils.fromJson(returnModel.bodyMessage, StatementDetailBean::class.java)
                    // If parsing yields null, the request fails the same way as an unsuccessful
                    // reply: isServerError is false and the reply's message is passed on.
                    if (data != null) this@ReportDetailsModel.presenter.getReportSuccess(data) else this@ReportDetailsModel.presenter.getReportFail(false, returnModel.message)
                } else {
                    this@ReportDetailsModel.presenter.getReportFail(false, returnModel.message)
                }
            }

            // Transport errors keep the server-error flag and message, but errCode is dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                this@ReportDetailsModel.presenter.getReportFail(isServerError, strErrMsg)
            }
        })

    }

    /**
     * Same handling as getProfitReport, sent through getStatementBalance.
     */
    override fun getBalanceSheetReport(stockId: String, periodType: Int) {

        MarketApi.getStatementBalance(stockId, periodType, object : SimpleCallBack() {
            override fun onSuccess(returnModel: com.evretra.commonlib.net.ReturnModel) {
                if (returnModel.isSuccess) {
                    val data = BLJsonUtils.fromJson(returnModel.bodyMessage, StatementDetailBean::class.java)
                    if (data != null) this@ReportDetailsModel.presenter.getReportSuccess(data) else this@ReportDetailsModel.presenter.getReportFail(false, returnModel.message)
                } else {
                    this@ReportDetailsModel.presenter.getReportFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                this@ReportDetailsModel.presenter.getReportFail(isServerError, strErrMsg)
            }
        })

    }

    /**
     * Same handling as getProfitReport, sent through getStatementCash.
     */
    override fun getCashFlowReport(stockId: String, periodType: Int) {

        MarketApi.getStatementCash(stockId, periodType, object : SimpleCallBack() {
            override fun onSuccess(returnModel: com.evretra.commonlib.net.ReturnModel) {
                if (returnModel.isSuccess) {
                    val data = BLJsonUtils.fromJson(returnModel.bodyMessage, StatementDetailBean::class.java)
                    if (data != null) this@ReportDetailsModel.presenter.getReportSuccess(data) else this@ReportDetailsModel.presenter.getReportFail(false, returnModel.message)
                } else {
                    this@ReportDetailsModel.presenter.getReportFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                this@ReportDetailsModel.presenter.getReportFail(isServerError, strErrMsg)
            }
        })

    }

}
