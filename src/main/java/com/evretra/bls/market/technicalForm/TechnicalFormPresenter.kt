/*
 * Sits between the technical-form view and TechnicalFormModel. It forwards requests to the model
 * and turns the model's replies into view calls. Raw JSON from the model is parsed here into
 * IndicatorSignalDetailBean or SupportResistanceModel, and a null body is passed to the view as
 * null. The indicator-form request shows a loading state, which is hidden on both the success path
 * and the failure path.
 */
package com.evretra.bls.market.technicalForm

import com.evretra.bls.market.detail.indicator.bean.IndicatorSignalDetailBean
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.technicalForm.bean.SupportResistanceModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.galvenia.common.json.BLJsonUtils

class TechnicalFormPresenter(val view: TechnicalFormMVP.IView) : ImpBasePresenter(view),
    TechnicalFormMVP.IPresenter {
    /**
     * The model is built with this presenter as its callback target, so each reply comes back
     * through the methods below.
     */
    val model = TechnicalFormModel(this)

    override fun getIndicatorSignalDetail(period: Int, symbol: String) {
        model.getIndicatorSignalDetail(period, symbol)
    }

    /**
     * The view also receives null when the body is absent. It is not treated as a failure.
     */
    override fun getIndicatorSignalDetailSuccess(result: String?) {
        if (result!=null){
            val bean = BLJsonUtils.fromJson(result, IndicatorSignalDetailBean::class.java)
            view.getIndicatorSignalDetailSuccess(bean)
        } else view.getIndicatorSignalDetailSuccess(null)

    }

    override fun getIndicatorSignalDetailFail(msg: String) {
        view.p2vShowMessage(msg)
    }

    /**
     * Maps a 1-based period index to the cycle the API expects. For example, 3 becomes 30 and 6
     * becomes 2000. Any other value, including 0 or 7, falls through to 3000.
     */
    override fun getSupportResistanceCalc(period: Int, stockId: String) {
        val periodLast = when (period) {
            1 -> 5
            2 -> 15
            3 -> 30
            4 -> 60
            5 -> 1000
            6 -> 2000
            else -> 3000
        }
        model.getSupportResistanceCalc(periodLast, stockId)
    }

    override fun getSupportResistanceCalcSuccess(result: String?) {
        if (result!=null) {
            val model = BLJsonUtils.fromJson(result, SupportResistanceModel::class.java)
            view.getSupportResistanceCalcSuccess(model)
        }else view.getSupportResistanceCalcSuccess(null)
    }

    override fun getSupportResistanceCalcFail(msg: String) {

    }

    /**
     * Loading is shown before the request. Both reply paths below hide it.
     */
    override fun getIndicatorForm(stockId: String, symbol: String, period: Int) {
        view.p2vShowLoading()
        model.getIndicatorForm(stockId, symbol, period)
    }

    override fun getIndicatorFormSuccess(bean: MarketTechniqueDataBean) {
        view.p2vHideLoading()
        view.showIndicatorForm(bean)
    }

    override fun getIndicatorFormFail(isServerError: Boolean, err: String?) {
        view.p2vHideLoading()
        view.p2vShowMessage(err)
        view.getIndicatorError(false)
    }
}
