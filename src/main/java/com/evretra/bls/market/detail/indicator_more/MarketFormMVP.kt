/*
 * Declares the view, model and presenter contracts for the chart-pattern screen. The fragment
 * calls the presenter, and the presenter's request methods mirror the model's. None of the request
 * methods return a value, so results come back through the presenter's callback methods and the
 * view's show methods. The presenter takes the indicator mode as IndicatorTypeEnum, while the
 * model's getTechnicalForm takes plain Int period and type values.
 */
package com.evretra.bls.market.detail.indicator_more

import com.evretra.bls.market.detail.indicator.IndicatorTypeEnum
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.detail.indicator.bean.PeriodDataBean
import com.evretra.bls.market.detail.indicator_more.bean.FormType
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface MarketFormMVP {
    interface IView : IBaseView {
        fun showTypeList(list: List<FormType>)
        fun showError(isServerError: Boolean, msg: String?)
        fun showTechnicalForm(list: List<MorphologyBean>)
    }

    interface IModel : IBaseModel {
        /**
         * Returns Unit, so its result can only reach the presenter through a callback such as
         * getTechnicalFormSuccess or getTechnicalFormFail.
         */
        fun getTechnicalForm(
            stockId: String,
            symbol: String?,
            period: Int,
            type: Int
        )

        fun getTypeList(stockId: String?, signal: IndicatorTypeEnum)
    }

    interface IPresenter : IBasePresenter {
        fun getTechnicalForm(stockId: String, symbol: String?, type: IndicatorTypeEnum)
        fun getTechnicalFormSuccess(list: List<PeriodDataBean>)
        fun getTechnicalFormFail(isServerError: Boolean, msg: String?)
        fun getTypeList(stockId: String?, signal: IndicatorTypeEnum)
        /**
         * Besides model results, MarketFormFragment also calls this directly with a fixed id list
         * in CHART_SIGNAL mode.
         */
        fun getTypeListCallback(list: List<Int>)
        /**
         * MarketFormFragment.filterData calls this with the fallbacks IndicatorPeriod.ALL, 0 and
         * -1 when no filter is chosen.
         */
        fun filterData(period: Int, trend: Int, type: Int)
    }
}
