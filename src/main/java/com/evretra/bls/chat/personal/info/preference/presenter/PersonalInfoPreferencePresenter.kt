/*
 * Turns the user's fetched interests and the comma-separated trading fields of a
 * UserInfoDetailModel into three string lists for the preference screen. v2pInitData must run
 * first: it stores the user info that the model callbacks later read, and only then starts the
 * fetch. Both the success path and the failure path end in one p2vGetDataSuccess call to the view,
 * provided user info was stored.
 */
package com.evretra.bls.chat.personal.info.preference.presenter

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.info.preference.contract.PersonalInfoPreferenceContract
import com.evretra.bls.chat.personal.info.preference.model.PersonalInfoPreferenceModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class PersonalInfoPreferencePresenter(
    view: PersonalInfoPreferenceContract.View
) : ImpBasePresenter2<PersonalInfoPreferenceContract.View>(view as IBaseView),
    PersonalInfoPreferenceContract.Presenter {

    private val iModel = PersonalInfoPreferenceModel(this)
    var userInfo: UserInfoDetailModel? = null

    override fun v2pInitData(bean: UserInfoDetailModel) {
        userInfo = bean

        iModel.p2mGetMyInterest()

    }

    override fun m2pGetMyInterestSuccess(interestMarketList: List<InterestBean>) {
        // If no user info was stored, nothing reaches the view.
        userInfo?.let {
            val marketList = ArrayList<String>()
            // Interest names come first, in response order. A null name becomes an empty string.
            interestMarketList.mapTo(marketList) { it.name ?: "" }
            if (!it.userTradingMarket.isNullOrEmpty()) {
                marketList.addAll(it.userTradingMarket.split(","))
            }

            val varietyList = ArrayList<String>()
            if (!it.tradeTypeValue.isNullOrEmpty()) {
                // The server field comes first, then the user's own field. For example,
                // tradeTypeValue "A,B" and userTradingVariety "C" give [A, B, C]. Duplicates are
                // kept.
                varietyList.addAll(it.tradeTypeValue.split(","))
            }
            if (!it.userTradingVariety.isNullOrEmpty()) {
                varietyList.addAll(it.userTradingVariety.split(","))
            }
            val techniqueList = ArrayList<String>()
            if (!it.tradingTechniqueValue.isNullOrEmpty()) {
                techniqueList.addAll(it.tradingTechniqueValue.split(","))
            }
            if (!it.userTradingTechnique.isNullOrEmpty()) {
                techniqueList.addAll(it.userTradingTechnique.split(","))
            }

            view?.p2vGetDataSuccess(marketList, varietyList, techniqueList)

        }
    }

    override fun m2pGetMyInterestFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        // Falling back to an empty interest list still shows the values held in the user info,
        // after the message is displayed.
        m2pGetMyInterestSuccess(emptyList())
    }
}
