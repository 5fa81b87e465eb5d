/*
 * Passes calls from the view to a TradeAccountCreateModel and sends the model's results back to
 * the view. Creating an account shows loading before the request is sent. Both create outcomes
 * hide it again, so each create request must end in exactly one of m2pCreateSuccess or
 * m2pCreateError, or the loading stays visible.
 */
package com.evretra.bls.market.account.create.presenter

import com.evretra.bls.market.account.create.model.TradeAccountCreateModel
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo

class TradeAccountCreatePresenter(view: TradeAccountCreateMVP.IView) :
    TradeAccountCreateMVP.IPresenter,
    ImpBasePresenter2<TradeAccountCreateMVP.IView>(view) {

    /**
     * The model is built with this presenter as its callback target, so its results come back
     * through the m2p methods below.
     */
    val model = TradeAccountCreateModel(this)

    override fun v2pGetPersonalInfo() {
        model.p2mGetPersonalInfo()
    }

    override fun v2pCreate(
        nickName: String,
        phone: String,
        countryCode: String,
        email: String,
        initAmount: String,
        currency: String,
        leverage: String
    ) {
        // When getView() returns null, the view calls are skipped but the model request is still
        // sent.
        getView()?.p2vShowLoading()
        model.p2mCreate(
            nickName, phone, countryCode, email, initAmount,
            currency, leverage
        )
    }

    /**
     * No loading is shown for the personal-info fetch, so none is hidden here.
     */
    override fun m2pGetPersonalInfoSuccess(info: PersonalInfo) {
        getView()?.p2vGetPersonalInfoSuccess(info)
    }

    override fun m2pCreateSuccess(data: TradeAccountCreateSuccessBean) {
        getView()?.p2vHideLoading()
        getView()?.p2vCreateSuccess(data)
    }

    override fun m2pCreateError(errorMsg: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
    }
}
