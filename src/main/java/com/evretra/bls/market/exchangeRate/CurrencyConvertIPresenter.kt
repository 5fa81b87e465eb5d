/*
 * Passes view requests to the model, showing loading before each call and hiding it when the model
 * reports back. When a currency list has at least two entries, it caches the list, shows a default
 * pair and requests that pair's conversion at once.
 */
package com.evretra.bls.market.exchangeRate

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class CurrencyConvertIPresenter(v: CurrencyConvertContract.IView) :
    ImpBasePresenter2<CurrencyConvertContract.IView?>(v),
    CurrencyConvertContract.IPresenter {

    private val model = CurrencyConvertModel(this)

    /**
     * Replaced only by a list of two or more entries; shorter results leave the earlier list in
     * place.
     */
    private var currencyCache: List<CurrencyBean> = emptyList()

    override fun getCurrencyConvert(from: String, to: String, timestamp: Long) {
        view?.p2vShowLoading()
        model.getCurrencyConvert(from, to, timestamp)
    }

    override fun syncCurrencyList() {
        view?.p2vShowLoading()
        model.getCurrencyList()
    }

    override fun getCurrencyList(): List<CurrencyBean> {
        return currencyCache
    }

    override fun currencyConvertSuccess(data: CurrencyConvertBean) {
        view?.p2vHideLoading()
        view?.showCurrencyConvert(data)
    }

    override fun currencyConvertFail(msg: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(msg)
    }

    override fun getCurrencyListResult(dataList: List<CurrencyBean>) {
        view?.p2vHideLoading()
        if (dataList.size > 1) {
            currencyCache = dataList
            val fromBean = dataList[0]
            // The default target is EUR when the first entry is USD, and USD otherwise; without a
            // match it is the second entry, so [GBP, JPY] gives GBP to JPY.
            val toBean = if (fromBean.currency == "USD") {
                dataList.firstOrNull { it.currency == "EUR" } ?: dataList[1]
            } else {
                dataList.firstOrNull { it.currency == "USD" } ?: dataList[1]
            }
            view?.showDefCurrency(fromBean, toBean, System.currentTimeMillis())
            // This call goes straight to the model without showing loading, although the success
            // or fail callback still hides it.
            model.getCurrencyConvert(fromBean.currency, toBean.currency, System.currentTimeMillis())
        }
    }


}
