/*
 * Sets the contract for the fundamentals screen: the presenter starts a request, the model reports
 * back through the presenter's success and error callbacks, and the presenter forwards them to the
 * view.
 */
package com.evretra.bls.market.detail.main.tab.metal

import com.evretra.bls.market.detail.main.v2.bean.MetalFunBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface MetalMVP {
    interface IView : IBaseView {
        fun showMetalFundamentals(data: MetalFunBean)
        fun showError(isServerError: Boolean)
    }

    interface IPresenter {
        fun getMetalFundamentals(symbol: String)
        fun getMetalFundamentalsSuccess(data: MetalFunBean)
        fun getMetalFundamentalsError(isServerError: Boolean, errorMsg: String?)
    }

    interface IModel : IBaseModel {
        fun getMetalFundamentals(symbol: String)
    }
}
