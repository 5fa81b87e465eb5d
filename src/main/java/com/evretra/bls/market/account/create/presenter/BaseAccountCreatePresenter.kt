/*
 * Provides a do-nothing implementation of the account-creation presenter contract for subclasses
 * to extend, overriding only the calls they use. Every callback body is empty, the title is an
 * empty string and the trading platform is 0.
 */
package com.evretra.bls.market.account.create.presenter

import com.evretra.bls.market.account.create.contract.TradeAccountCreateContract
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.commonlib.net.ReturnModel

open class BaseAccountCreatePresenter(view: TradeAccountCreateContract.IView) : ImpBasePresenter2<TradeAccountCreateContract.IView>(view), TradeAccountCreateContract.IPresenter {

    /**
     * Subclasses set this while a create request is pending so that repeat submissions are
     * ignored; nothing in this class reads or clears it.
     */
    var isCreating: Boolean = false

    override fun v2pGetTitle(): String {
        return ""
    }

    override fun v2pInitData(brokerId: Long, envType: Int) {
    }

    override fun v2pCreate(nickname: String, userEmail: String, password: String) {
    }

    override fun v2pGetTradePlatform(): Int = 0

    override fun m2pGetPersonalInfoSuccess(info: PersonalInfo) {

    }

    override fun m2pGetPersonalInfoError() {

    }

    override fun m2pCreateSuccess(data: TradeAccountCreateSuccessBean) {
    }

    override fun m2pCreateError(errorMsg: String) {
    }

    override fun m2pGetBrokerDetailFail(errorMsg: String) {
    }

    override fun m2pGetBrokerDetailSuccess(returnModel: ReturnModel) {
    }
}
