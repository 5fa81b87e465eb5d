/*
 * Fetches one page of the pending settlement list over HTTP and reports the outcome to the
 * presenter given at construction. A response is parsed into PendingSettlementListBean only when
 * isNiuSuccess passes. Otherwise its message is reported as a failure. Transport errors pass their
 * server flag and text straight through. onCompleted is forwarded separately, so the presenter can
 * end loading whatever the result was.
 */
package com.evretra.bls.wallet.settlement.model

import com.evretra.bls.uilib.module.niu.api.PaymentApi
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListBean
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.wallet.settlement.interfaces.IPendingSettlementModel
import com.evretra.bls.wallet.settlement.interfaces.IPendingSettlementPresenter
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpPendingSettlementModel(private val presenter: IPendingSettlementPresenter) : IPendingSettlementModel {
    override fun p2mGetPendingSettlementList(pageIndex: Int, pageSize: Int) {

        RequestUtil.httpRequest(PaymentApi.getOrderList(pageIndex, pageSize), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess()) {
                    val pendingSettlementListBean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        PendingSettlementListBean::class.java
                    )
                    presenter.m2pGetPendingSettlementListSuccess(pendingSettlementListBean)
                } else {
                    // Reported with isServerError false, so the presenter treats a rejected
                    // response apart from a transport error flagged by the server.
                    presenter.m2pGetPendingSettlementListFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetPendingSettlementListFail(isServerError, strErrMsg)
            }

            override fun onCompleted() {
                presenter.m2pGetPendingSettlementListCompleted()
            }

        })
    }


}
