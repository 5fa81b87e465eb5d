/*
 * Fetches one page of trading notices for the current account over HTTP and reports either the
 * parsed page or an error message to the presenter passed in. The query values and the token
 * header are read from the account manager each time a request is made.
 */
package com.evretra.bls.maincontainer.notice.tradingnotice.model

import com.evretra.bls.maincontainer.notice.tradingnotice.contract.TradingNoticeContract
import com.evretra.bls.uilib.entity.main.TradingNoticeListBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.net.HeaderParam
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpTradingNoticeModel(private val iPresenter: TradingNoticeContract.Presenter): TradingNoticeContract.Model {
    override fun p2mGetNoticeList(pageIndex: Int) {
        val p = HttpRequestParam(CurLocales.instance().API.Mine.tradingNotice, 2)
        p.addQuery("curAccId", AccountOrderManager.currentAccount?.accountId.toString())
        p.addQuery("pageIndex", pageIndex.toString())
        // The page size is fixed at 20 notices per request, so page 3 covers notices 41 to 60.
        p.addQuery("pageSize", "20")

        val hp = HeaderParam()
        hp.addHeader("ct4-token", AccountOrderManager.currentAccount?.token)

        RequestUtil.httpRequest(p, hp, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A successful transport is not enough: the returned sub-code decides whether the
                // body is parsed or its message is passed on as a failure.
                if (returnModel.isSubCodeSuccess()) {
                    val bean = BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, TradingNoticeListBean::class.java)
                    iPresenter.m2pGetNoticeListSuccess(bean)
                } else {
                    iPresenter.m2pGetNoticeListFail(returnModel?.message)
                }
            }

            // Network and server errors take the same failure path as a rejected sub-code, so the
            // presenter cannot tell the two apart.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetNoticeListFail(strErrMsg)
            }
        })
    }

}
