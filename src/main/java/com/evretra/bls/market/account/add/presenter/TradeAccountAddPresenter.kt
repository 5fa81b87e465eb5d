/*
 * Presenter for adding a trade account. The view calls the v2p methods, which forward to
 * TradeAccountAddModel through p2m calls, and the model answers through the m2p callbacks, which
 * are passed on to the view. Before it submits, the presenter checks the trading strategy length
 * and swaps the password for an encoded form. The view is used through safe calls, so results that
 * arrive when it is null are dropped.
 */
package com.evretra.bls.market.account.add.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.account.add.contract.TradeAccountAddContract
import com.evretra.bls.market.account.add.model.TradeAccountAddBean
import com.evretra.bls.market.account.add.model.TradeAccountAddModel
import com.evretra.bls.market.account.common.TradeAccountEncryptUtils
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.list.model.TradingPlatform
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLResUtils

class TradeAccountAddPresenter(view: TradeAccountAddContract.IView) :
    ImpBasePresenter2<TradeAccountAddContract.IView>(view), TradeAccountAddContract.IPresenter {

    /**
     * The model is given this presenter, so its m2p callbacks come back to this instance.
     */
    val model: TradeAccountAddModel = TradeAccountAddModel(this)

    override fun v2pGetServerData() {
        model.p2mGetServerData()
    }

    override fun m2pGetServerDataSuccess(list: List<TradeServerNT4Bean>) {
        view?.p2vGetServerDataSuccess(list)
    }

    override fun v2pAdd(paramBean: TradeAccountAddBean) {
        // An empty strategy passes the check. A non-empty one must be at least 16 characters: 10
        // characters shows the tip and stops here, while 16 goes on.
        if (paramBean.tradingStrategy.isNotEmpty() && paramBean.tradingStrategy.length < 16) {
            view?.p2vShowMessage(BLResUtils.getString(R.string.fxchat_niu_strategy_check_tip))
            return
        }
        // platform 4 uses an MD5 hash, every other platform an AES-encrypted password
        val pwd = if (paramBean.tradingPlatform != TradingPlatform.FastBull) {
            TradeAccountEncryptUtils.aesAccountPassword(paramBean.password)
        } else {
            BLEncryptUtils.getMd5(paramBean.password)
        }
        // This changes the bean the caller passed in, so the model gets the encoded value and the
        // bean no longer holds the plain password.
        paramBean.password = pwd
        model.p2mAdd(paramBean)
    }

    override fun m2pAddSuccess(data: TradeAccountCreateSuccessBean) {
        // A null accountId reaches the view as 0.
        view?.p2vAddSuccess(data.accountId ?: 0L)
    }

    override fun m2pAddFail(message: String) {
        view?.p2vShowMessage(message)
    }

    override fun m2pGetServerDataFail(isServerError: Boolean, message: String) {
        // failure is ignored
    }
}
