/*
 * Connects the broker-detail view to its model. It turns the model's ReturnModel into a parsed
 * bean, an empty state or an error state for the view.
 */
package com.evretra.bls.market.account.serveroperate

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class TradeServerOperatePresenter(view: TradeServerOperateContact.View) :
  ImpBasePresenter2<TradeServerOperateContact.View>(view),
    TradeServerOperateContact.Presenter {

    private val model: TradeServerOperateContact.Model

    init {
        // The model receives this presenter so that its request callbacks can come back here.
        model = TradeServerOperateModel(this)
    }

    override fun v2pQuerySdkBrokerDetail( brokerId: Long) {
        model.p2mQuerySdkBrokerDetail(brokerId)
    }

    override fun m2pQuerySdkBrokerDetailError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

        // The error details are dropped here; the view learns only that the query failed.
        view?.p2vQuerySdkBrokerError()
    }

    override fun m2pQuerySdkBrokerSuccess(returnModel: ReturnModel?) {
        // On a successful sub-code, bodyMessage is parsed as a list and only the first element is
        // used. An empty list gives the empty state instead.
        if (returnModel.isSubCodeSuccess()) {
            // 获取成功
            val arr = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, SdkBrokerDetailInfoBean::class.java)
             if (arr.isNotEmpty()) {
                 view?.p2vQuerySdkBrokerSuccess(arr[0])
             } else {
                  view?.p2vQuerySdkBrokerEmpty()
             }
             } else {
            // On a failed sub-code the server message is shown first, and then the view switches
            // to its error state.
            view?.p2vShowMessage(returnModel?.message)
            view?.p2vQuerySdkBrokerError()
        }
    }
}
