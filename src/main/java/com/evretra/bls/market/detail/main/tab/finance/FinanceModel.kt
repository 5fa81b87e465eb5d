/*
 * Issues the finance-tab requests through MarketApi and reports each response as a success or
 * failure callback on the presenter given to the constructor. Every method follows the same path:
 * onSuccess checks isSuccess and parses bodyMessage with BLJsonUtils. A usable bean goes to the
 * matching success method. A false flag or a null parse goes to the failure method with false and
 * the response message. onError forwards the transport's isServerError flag and error text. The
 * class keeps no state besides the presenter reference.
 */
package com.evretra.bls.market.detail.main.tab.finance

import com.evretra.bls.market.detail.main.v2.bean.KeyIndicatorsBean
import com.evretra.bls.market.detail.main.v2.bean.MainCompositionBean
import com.evretra.bls.uilib.entity.calendar.StatementBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class FinanceModel(private val presenter : FinanceMVP.IPresenter) : FinanceMVP.IModel {
    /**
     * 关键指标
     */
    override fun getKeyIndicators(stockId: String, periodType: Int, indicatorType: Int) {
        // periodType and indicatorType are passed to MarketApi in this interface's own order, not
        // the presenter's.
        MarketApi.getKeyIndicators(stockId, periodType,indicatorType, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A blank body is treated as a failure before parsing, so the list parser is only
                // fed real text.
                if (returnModel.isSuccess && !returnModel.bodyMessage.isNullOrBlank()){
                    // The endpoint returns a JSON array, and only its first element is shown as
                    // the key indicators.
                    val listBean = BLJsonUtils.fromJsonToList(returnModel.bodyMessage,KeyIndicatorsBean::class.java)
                    if (listBean!!.isNotEmpty()){
                        presenter.getKeyIndicatorsSuccess(listBean[0])
                    } else {
                        presenter.getKeyIndicatorsFail(false,returnModel.message)
                    }
                } else {
                    presenter.getKeyIndicatorsFail(false,returnModel.message)
                }
            }

            // Network or server errors skip parsing entirely, and errCode is not forwarded.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getKeyIndicatorsFail(isServerError,strErrMsg)
            }

        })
    }

    override fun getProfitReport(stockId: String, periodType: Int) {
        // Income statement data comes from the income chart endpoint and is reported as the profit
        // report.
        MarketApi.getStatementIncomeChart(stockId,periodType,object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    // Unlike key indicators, the body is not checked for blank text here. A null
                    // parse result is what routes the call to the failure path.
                    val statementBean = BLJsonUtils.fromJson(returnModel.bodyMessage,StatementBean::class.java)
                    if (statementBean != null) presenter.getProfitReportSuccess(statementBean) else presenter.getProfitReportFail(false,returnModel.message)
                } else {
                    presenter.getProfitReportFail(false,returnModel.message)
                }
            }

            // The isServerError flag from the transport is forwarded as is, which lets the view
            // tell server errors apart from rejected responses.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getProfitReportFail(isServerError,strErrMsg)
            }

        })
    }

    override fun getBalanceSheetReport(stockId: String, periodType: Int) {
        // This follows the same pattern as the profit report, using the balance chart endpoint and
        // the balance sheet callbacks.
        MarketApi.getStatementBalanceChart(stockId,periodType,object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    val statementBean = BLJsonUtils.fromJson(returnModel.bodyMessage,StatementBean::class.java)
                    if (statementBean != null) presenter.getBalanceSheetSuccess(statementBean) else presenter.geBalanceSheetReportFail(false,returnModel.message)
                } else {
                    presenter.geBalanceSheetReportFail(false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.geBalanceSheetReportFail(isServerError,strErrMsg)
            }

        })
    }

    override fun getCashFlowReport(stockId: String, periodType: Int) {
        // This follows the same pattern as the profit report, using the cash chart endpoint and
        // the cash flow callbacks.
        MarketApi.getStatementCashChart(stockId,periodType,object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    val statementBean = BLJsonUtils.fromJson(returnModel.bodyMessage,StatementBean::class.java)
                    if (statementBean != null) presenter.getCashFlowSuccess(statementBean) else presenter.getCashFlowReportFail(false,returnModel.message)
                } else {
                    presenter.getCashFlowReportFail(false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getCashFlowReportFail(isServerError,strErrMsg)
            }

        })
    }

    /**
     * This method is not part of IModel, so the presenter reaches it through its concrete
     * FinanceModel reference.
     */
    fun p2mGetComposition(id: String) {
        MarketApi.getMainComposition(id, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val composition = BLJsonUtils.fromJson(returnModel.bodyMessage, MainCompositionBean::class.java)
                    // A successful response whose body parses to null is reported as a non-server
                    // failure carrying the response message.
                    if (composition != null) presenter.getCompositionSuccess(composition) else presenter.getCompositionFail(false, returnModel.message)

                } else {
                    presenter.getCompositionFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getCompositionFail(isServerError,strErrMsg)
            }

        })
    }
}
