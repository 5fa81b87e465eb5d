/*
 * Declares the model, view and presenter roles for currency conversion. The presenter starts
 * requests through the model. The model answers through the presenter's success, fail and
 * list-result callbacks, and the presenter forwards the results to the view.
 */
package com.evretra.bls.market.exchangeRate

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface CurrencyConvertContract {

    interface IModel : IBaseModel {
        fun getCurrencyConvert(from: String, to: String, timestamp: Long)
        fun getCurrencyList()
    }

    interface IView : IBaseView {
        fun showCurrencyConvert(data: CurrencyConvertBean)
        fun showDefCurrency(from: CurrencyBean, to: CurrencyBean, timestamp: Long)
    }

    interface IPresenter {
        fun getCurrencyConvert(from: String, to: String, timestamp: Long)
        fun syncCurrencyList()
        fun getCurrencyList(): List<CurrencyBean>
        fun currencyConvertSuccess(data: CurrencyConvertBean)
        fun currencyConvertFail(msg: String?)
        fun getCurrencyListResult(dataList: List<CurrencyBean>)
    }

}
