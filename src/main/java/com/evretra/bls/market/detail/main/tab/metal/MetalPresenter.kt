/*
 * Runs the loading indicator around each fundamentals request and sends model results to the view.
 * Loading is shown before the request and hidden after the result or the error is shown. If
 * getView() is null, every view call is skipped.
 */
package com.evretra.bls.market.detail.main.tab.metal

import com.evretra.bls.market.detail.main.v2.bean.MetalFunBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class MetalPresenter(view: MetalMVP.IView) : ImpBasePresenter2<MetalMVP.IView>(view),
    MetalMVP.IPresenter {

    /**
     * The model keeps this presenter and calls back into it when the request finishes.
     */
    private val mode = MetalModel(this)

    override fun getMetalFundamentals(symbol: String) {
        getView()?.p2vShowLoading()
        mode.getMetalFundamentals(symbol)
    }

    override fun getMetalFundamentalsSuccess(data: MetalFunBean) {
        getView()?.showMetalFundamentals(data)
        getView()?.p2vHideLoading()
    }

    override fun getMetalFundamentalsError(isServerError: Boolean, errorMsg: String?) {
        getView()?.showError(isServerError)
        getView()?.p2vShowMessage(errorMsg)
        getView()?.p2vHideLoading()
    }
}
