/*
 * Fetches one page of the user's bill list over HTTP and reports the outcome to the presenter
 * passed in. When isNiuSuccess holds, the reply body is parsed from JSON into a BullCoinListBean
 * and forwarded with the requested month. A rejected reply or a transport error goes to the
 * failure callback, and onCompleted is passed on as well.
 */
package com.evretra.bls.wallet.bull.model

import com.evretra.bls.uilib.module.niu.api.PaymentApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.wallet.bull.interfaces.IBullCoinListModel
import com.evretra.bls.wallet.bull.interfaces.IBullCoinListPresenter
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

/**
 * 钱包牛币明细
 */
class ImpBullCoinListModel(private val presenter: IBullCoinListPresenter): IBullCoinListModel {

    /**
     * 获取用户账单列表
     * @param type 明细类型
     * @param pageIndex 页数
     * @param selectTime 查询的日期
     */
    override fun p2mGetUserBill(type: Int, pageIndex: Int, selectTime: String) {
        RequestUtil.httpRequest(PaymentApi.getUserBill(pageIndex, type, selectTime), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess()) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, BullCoinListBean::class.java)
                    // The page index is taken from the parsed reply, not from the request, so the
                    // presenter can drop replies for a page it no longer expects.
                    presenter.m2pGetUserBillSuccess(bean.pageIndex, bean, selectTime)
                } else {
                    // A reply the server answered but rejected is reported with isServerError
                    // false, along with the server's message.
                    presenter.m2pGetUserBillFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetUserBillFail(isServerError, strErrMsg)
            }

            override fun onCompleted() {
                presenter.m2pGetUserBillCompleted()
            }
        })
    }

}
