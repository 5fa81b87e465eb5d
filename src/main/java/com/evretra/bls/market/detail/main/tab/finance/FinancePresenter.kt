/*
 * Connects the finance view to FinanceModel. Request methods forward to the model, and the model's
 * callbacks push results to the view. Key-indicator and statement callbacks first call
 * p2vHideLoading and then show the data or the failure. Composition callbacks forward the result
 * without touching the loading state. All view calls go through the nullable view from
 * ImpBasePresenter2, so a callback does nothing when view is null.
 */
package com.evretra.bls.market.detail.main.tab.finance

import com.evretra.bls.market.detail.main.v2.bean.KeyIndicatorsBean
import com.evretra.bls.market.detail.main.v2.bean.MainCompositionBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.calendar.StatementBean

class FinancePresenter(view: FinanceMVP.IView) : ImpBasePresenter2<FinanceMVP.IView>(view), FinanceMVP.IPresenter {
    /**
     * The presenter creates its own model and passes itself in, so every model response comes back
     * to this instance.
     */
    private val model = FinanceModel(this)

    override fun getKeyIndicators(stockId: String, indicatorType: Int, periodType: Int) {
        // The arguments are reordered so that each value lands in the matching slot of the model's
        // periodType, indicatorType order.
        model.getKeyIndicators(stockId,periodType,indicatorType)
    }

    override fun getKeyIndicatorsSuccess(bean: KeyIndicatorsBean) {
        // Loading is hidden before the data is shown, and the failure path does the same, so the
        // indicator is cleared either way.
        view?.p2vHideLoading()
        view?.showKeyIndicators(bean)
    }

    override fun getKeyIndicatorsFail(isServerError: Boolean,errorMsg:String?) {
        view?.p2vHideLoading()
        // Only the server-error flag reaches the view, and errorMsg stops here.
        view?.showKeyIndicatorsError(isServerError)
    }

    override fun getProfitReport(stockId: String,periodType: Int) {
        // The three statement requests go through the model one to one, and each result arrives
        // through its own callback below.
        model.getProfitReport(stockId,periodType)
    }

    override fun getBalanceSheetReport(stockId: String,periodType: Int) {
        model.getBalanceSheetReport(stockId,periodType)
    }

    override fun getCashFlowReport(stockId: String,periodType: Int) {
        model.getCashFlowReport(stockId,periodType)
    }

    override fun getProfitReportSuccess(bean: StatementBean) {
        view?.p2vHideLoading()
        view?.showProfitReport(bean)
    }

    override fun getBalanceSheetSuccess(bean: StatementBean) {
        view?.p2vHideLoading()
        view?.showBalanceSheetReport(bean)
    }

    override fun getCashFlowSuccess(bean: StatementBean) {
        view?.p2vHideLoading()
        view?.showCashFlowReport(bean)
    }

    override fun getProfitReportFail(isServerError: Boolean,errorMsg:String?) {
        view?.p2vHideLoading()
        view?.showProfitReportFail(isServerError)
    }

    override fun geBalanceSheetReportFail(isServerError: Boolean,errorMsg:String?) {
        view?.p2vHideLoading()
        view?.showBalanceSheetReportFail(isServerError)
    }

    override fun getCashFlowReportFail(isServerError: Boolean,errorMsg:String?) {
        view?.p2vHideLoading()
        view?.showCashFlowReportFail(isServerError)
    }

    override fun getCompositionFail(isServerError: Boolean, errorMsg: String?) {
        // Unlike the other callbacks, this one does not call p2vHideLoading.
        view?.p2vGetCompositionFail(isServerError)
    }

    override fun getCompositionSuccess(bean: MainCompositionBean) {
        view?.p2vGetCompositionSuccess(bean)
    }

    /**
     * 获取主营构成
     */
    fun getComposition(stockId:String){
        // The stock id is passed to the model as the composition request id.
        model.p2mGetComposition(stockId)
    }
}
