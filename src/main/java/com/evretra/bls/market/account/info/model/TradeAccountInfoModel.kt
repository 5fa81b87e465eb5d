/*
 * Fetches one trading account's details over HTTP and passes the outcome to the presenter given at
 * construction. A reply whose sub code passes is parsed into TradeAccountInfoBean for
 * m2pGetDataSuccess, and every other outcome goes to m2pGetDataError.
 */
package com.evretra.bls.market.account.info.model

import com.evretra.bls.market.account.info.presenter.TradeAccountInfoMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountInfoModel(private val presenter: TradeAccountInfoMVP.IPresenter) : TradeAccountInfoMVP.IModel {
    override fun p2mGetData(accountId: String) {
        val httpParams = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getInfo, 2)
        httpParams.addQuery("accountId", accountId)
        RequestUtil.httpRequest(httpParams, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A reply can arrive and still carry a failing sub code; that case is reported
                // with isServerError set to false.
                if (returnModel.isSubCodeSuccess()) {
                    val data: TradeAccountInfoBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), TradeAccountInfoBean::class.java)
                    presenter.m2pGetDataSuccess(data)
                } else {
                    presenter.m2pGetDataError(false)
                }
            }

            // Only the server-error flag is passed on; errCode and strErrMsg stop here.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }

        })
    }

}
