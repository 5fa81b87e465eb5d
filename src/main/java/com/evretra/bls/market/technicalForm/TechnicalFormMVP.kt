/*
 * Declares the contract between the technical form screen, its presenter and its model. The
 * fragment calls the presenter's request methods. The presenter's Success and Fail methods take
 * raw String results, a MarketTechniqueDataBean or an error flag, and answer through IView. Model
 * methods return nothing, so no result comes back by return value.
 */
package com.evretra.bls.market.technicalForm

import com.evretra.bls.market.detail.indicator.bean.IndicatorSignalDetailBean
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.technicalForm.bean.SupportResistanceModel
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TechnicalFormMVP {
    interface IView: IBaseView {
        fun getIndicatorSignalDetailSuccess(resultBean: IndicatorSignalDetailBean?)

        fun getSupportResistanceCalcSuccess(resultBean: SupportResistanceModel?)

        fun showIndicatorForm(bean: MarketTechniqueDataBean)

        fun getIndicatorError(isServerError: Boolean)
    }

    /**
     * The model's cycle and symbolId correspond to the presenter's period and stockId; the
     * fragment passes its period and stockId arguments there.
     */
    interface IModel: IBaseModel {
        fun getIndicatorSignalDetail(period: Int, symbol: String)

        fun getSupportResistanceCalc(cycle: Int, symbolId:String)

        fun getIndicatorForm(stockId: String, symbol: String, period: Int)
    }

    interface IPresenter: IBasePresenter {
        fun getIndicatorSignalDetail(period: Int, symbol: String)

        fun getIndicatorSignalDetailSuccess(result: String?)

        fun getIndicatorSignalDetailFail(msg: String)

        fun getSupportResistanceCalc(period: Int, stockId: String)

        fun getSupportResistanceCalcSuccess(result: String?)

        fun getSupportResistanceCalcFail(msg: String)

        fun getIndicatorForm(stockId: String, symbol: String, period: Int)

        fun getIndicatorFormSuccess(bean: MarketTechniqueDataBean)

        /**
         * Only the isServerError flag travels on to IView.getIndicatorError; err has no
         * counterpart in the view contract.
         */
        fun getIndicatorFormFail(isServerError: Boolean, err: String?)
    }
}
