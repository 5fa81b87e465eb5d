/*
 * Relays between view and model. A load request goes straight to the model, and each model result
 * goes to the one matching view method. When getView() returns null, the result is dropped.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ProfileShareBonusPresenter(view: ProfileShareBonusMVP.IView) : ImpBasePresenter2<ProfileShareBonusMVP.IView>(view),
    ProfileShareBonusMVP.IPresenter {

    private val model = ProfileShareBonusModel(this)

    override fun v2pInitData(stockId: String) {
        model.p2mGetData(stockId)
    }

    override fun m2pGetDataSuccess(dataList: MutableList<CompanyShareBonusBean>) {
        getView()?.p2vShowData(dataList)
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        getView()?.p2vShowError(isServerError)
    }

    override fun m2pGetDataEmpty() {
        getView()?.p2vShowEmpty()
    }
}
