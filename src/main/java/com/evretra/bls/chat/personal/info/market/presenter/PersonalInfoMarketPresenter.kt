/*
 * Passes calls between the trading-market view and its model. A save runs in two model steps.
 * First it adds the chosen interest ids. When that succeeds, it updates the info with those ids
 * and the custom market text, both kept from the view's request.
 */
package com.evretra.bls.chat.personal.info.market.presenter

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.info.market.contract.PersonalInfoMarketContract
import com.evretra.bls.chat.personal.info.market.model.PersonalInfoMarketModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class PersonalInfoMarketPresenter(view: PersonalInfoMarketContract.View) : ImpBasePresenter2<PersonalInfoMarketContract.View>(view),
    PersonalInfoMarketContract.Presenter {

    private val iModel: PersonalInfoMarketContract.Model = PersonalInfoMarketModel(this)

    /**
     * These are kept between v2pUpdateInfo and m2pAddMyInterestSuccess, so the second model call
     * reuses the same selection.
     */
    var interestIds: List<String> = emptyList()
    var userTradingMarket: String = ""

    override fun v2pGetInterestList() {
        iModel.p2mGetInterestList()
    }

    override fun m2pGetInterestListSuccess(interestList: List<InterestBean>) {
        view?.p2vGetInterestListSuccess(interestList)
    }

    override fun m2pGetInterestListFail(isServerError: Boolean, message: String) {
        // Only the server-error flag reaches the view; the model's message is not forwarded.
        view?.p2vGetInterestListFail(isServerError)
    }

    override fun v2pUpdateInfo(interestIds: List<String>, userTradingMarket: String) {
        this.interestIds = interestIds
        this.userTradingMarket = userTradingMarket
        // The loading state is hidden in m2pUpdateInfoSuccess or m2pUpdateInfoFail.
        view?.p2vShowLoading()
        iModel.p2mAddMyInterest(interestIds)
    }

    override fun m2pAddMyInterestSuccess() {
        iModel.p2mUpdateInfo(interestIds, userTradingMarket)
    }

    override fun m2pUpdateInfoSuccess() {
        view?.p2vHideLoading()
        view?.p2vUpdateInfoSuccess()
    }

    override fun m2pUpdateInfoFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }

}
