/*
 * Sits between the position data activity and its model. View calls (v2p) are forwarded to the
 * model, and model results (m2p) are parsed from JSON and turned into view calls (p2v). The model
 * is created with this presenter as its callback target, so every request it starts reports back
 * here.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.presenter

import com.evretra.bls.market.cryptocurrency.bean.CryptoMenusStateBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.market.cryptocurrency.positiondata.contract.PositionDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.model.PositionDataModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class PositionDataPresenter(view: PositionDataContract.View) :
    ImpBasePresenter2<PositionDataContract.View>(view), PositionDataContract.Presenter {
    private val iModel = PositionDataModel(this)

    override fun v2pGetCryptoSymbol() {
        iModel.p2mGetCryptoSymbol()
    }

    override fun m2pGetCryptoSymbolSuccess(returnModel: ReturnModel?) {
        // A reply is used only when its sub code reports success; otherwise the body is not parsed
        // and the view is told to show its error.
        if (returnModel.isSubCodeSuccess()) {
            val data = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, CryptoSymbolBean::class.java)
            view?.p2vGetCryptoSymbolSuccess(data!!)
        } else {
            view?.p2vGetCryptoSymbolError()
        }
    }

    override fun m2pGetCryptoSymbolError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
        view?.p2vGetCryptoSymbolError()
    }

    override fun v2pGetShowTab(currency: String) {
        iModel.p2mGetShowTab(currency)
    }

    override fun m2pGetShowTabSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            // A missing flag in the parsed bean falls back to false, so an absent field hides that
            // tab.
            val data = BLJsonUtils.fromJson(returnModel?.bodyMessage, CryptoMenusStateBean::class.java)
            view?.p2vGetShowTabSuccess(
                data.positionContract ?: false,
                data.spotGood ?: false
            )
        } else {
            // Failures of the show-tab request also end in p2vGetCryptoSymbolError, so the view
            // shows the same error state as a failed symbol load.
            view?.p2vGetCryptoSymbolError()
        }
    }

    override fun m2pGetShowTabError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
        view?.p2vGetCryptoSymbolError()
    }
}
