/*
 * Declares view, presenter and model interfaces for two requests: the crypto symbol list, and
 * which of the contract and spot tabs to show for a currency. Each request goes from the view to
 * the presenter to the model, then returns through a presenter success or error callback to the
 * view.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.contract

import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface PositionDataContract {
    interface View : IBaseView {
        fun p2vGetCryptoSymbolSuccess(result: MutableList<CryptoSymbolBean>)
        fun p2vGetCryptoSymbolError()
        fun p2vGetShowTabSuccess(showContract: Boolean, showSpot: Boolean)
        fun p2vGetShowTabError()
    }

    interface Presenter : IBasePresenter {
        fun v2pGetCryptoSymbol()
        fun m2pGetCryptoSymbolSuccess(returnModel: ReturnModel?)
        /**
         * Model errors carry a server flag, a code and a message, but the view's error callbacks
         * take no arguments.
         */
        fun m2pGetCryptoSymbolError(isServerError: Boolean, errCode: Int, strErrMsg: String)
        fun v2pGetShowTab(currency: String)
        fun m2pGetShowTabSuccess(returnModel: ReturnModel?)
        fun m2pGetShowTabError(isServerError: Boolean, errCode: Int, strErrMsg: String)
    }

    interface Model : IBaseModel {
        fun p2mGetCryptoSymbol()
        fun p2mGetShowTab(currency: String)
    }
}
