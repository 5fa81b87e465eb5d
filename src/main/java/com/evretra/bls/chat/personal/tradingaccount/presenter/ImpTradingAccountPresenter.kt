/*
 * Connects a trading-account view to its model. Calls from the view (v2p) are forwarded to the
 * model, and callbacks from the model (m2p) are relayed to the view whenever `view` is non-null.
 * Callers must assign `uid` and `curAccountId` before they request the account list, account item
 * or statistics, because those requests are silently dropped while the id is null. Broker detail
 * replies are parsed from JSON and passed on only when the list is non-empty, and any failure
 * reaches the view as a message.
 */
package com.evretra.bls.chat.personal.tradingaccount.presenter

import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.chat.personal.tradingaccount.contract.TradingAccountContract
import com.evretra.bls.chat.personal.tradingaccount.model.ImpTradingAccountModel
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpTradingAccountPresenter(view: TradingAccountContract.View) :
    ImpBasePresenter2<TradingAccountContract.View>(view),
    TradingAccountContract.Presenter {

    /**
     * The model receives this presenter so that it can report results back through the m2p methods
     * below.
     */
    private val iModel: TradingAccountContract.Model = ImpTradingAccountModel(this@ImpTradingAccountPresenter)

    var uid: String? = null

    var curAccountId: String? = null


    override fun v2pGetUserAccountList() {
        uid?.let { iModel.p2mGetUserAccountList(it) }
    }

    override fun v2pGetAccountItem() {
        curAccountId?.let { iModel.p2mGetAccountItem(it, 3) }
    }

    override fun v2pGetStatisticsData() {
        curAccountId?.let { iModel.p2mGetStatisticsData(it, 0) }
    }

    override fun v2pAccessRecordSave(userId: String, pageType: String) {
        iModel.p2mAccessRecordSave(userId, pageType)
    }

    override fun m2pGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>?) {
        view?.p2vGetUserAccountListSuccess(accountList)
    }

    override fun m2pGetAccountItemSuccess(bean: TradingAccountItemInfoBean?) {
        view?.p2vGetAccountItemSuccess(bean)
    }

    override fun m2pGetStatisticsDataSuccess(bean: TradingDataStatisticsBean?) {
        view?.p2vGetStatisticsDataSuccess(bean)
    }

    override fun v2pQueryBrokerDetail() {
        iModel.p2mQueryBrokerDetail()
    }

    override fun m2pQueryBrokerDetailSuccess(returnModel: ReturnModel?) {
        // Checks the sub-code of a possibly null reply. On failure the view is shown the server's
        // message, which may be null.
        if (returnModel.isSubCodeSuccess()) {
            val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, SdkBrokerDetailInfoBean::class.java)
            // When the list is empty the view gets no callback of any kind, neither success nor
            // message.
            if (list.isNotEmpty()) {
                view?.p2vQueryBrokerDetailSuccess(list)
            }
        } else {
            view?.p2vShowMessage(returnModel?.message)
        }
    }

    /**
     * Only the error text reaches the view. The server-error flag and the error code are ignored.
     */
    override fun m2pQueryBrokerDetailError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        view?.p2vShowMessage(strErrMsg)
    }
}
