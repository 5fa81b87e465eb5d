/*
 * Builds and sends one broker-list request per call and hands the outcome straight to the
 * presenter. The signed-in user's id goes into a verify field and the paging values go into a JSON
 * body. pageType chooses both the status list and the filterRule query value. The model keeps no
 * state of its own, so the presenter decides how each result is routed.
 */
package com.evretra.bls.market.account.broker.model

import com.evretra.bls.market.account.broker.bean.BrokerQueryParam
import com.evretra.bls.market.account.broker.contact.SelectBrokerContact
import com.evretra.bls.market.account.broker.presenter.SelectBrokerPresenter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class SelectBrokerModel(
        private val presenter: SelectBrokerPresenter
): SelectBrokerContact.IModel {

    override fun p2mQueryBrokerList(pageIndex: Int, pageSize: Int, pageType: Int) {
        val httpRequestParam = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.getSdkBrokerList, 1
        )
        // Falls back to 0 when there is no login info or chat model, so the request is still sent
        // with cuid "0".
        val fxchatUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        httpRequestParam.addVerify("cuid", fxchatUid.toString())
        // pageType 0 sends an empty status list, and every other pageType, including 2, sends [1].
        val status = when (pageType) {
            0 -> listOf<Long>()
            else -> listOf(1L)
        }
        val fx = BrokerQueryParam(
            index = pageIndex,
            size = pageSize,
            status = status,
            sortField = 3
        )
        httpRequestParam.addBody(BLJsonUtils.toJson(fx))
        // Only pageType 2 gets filterRule 3, and every other value, including 0, gets 7.
        if (pageType == 2) {
            httpRequestParam.addQuery("filterRule", "3")
        } else {
            httpRequestParam.addQuery("filterRule", "7")
        }
        // Neither callback changes any state here, and the presenter routes each result using its
        // own page index.
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pQueryBrokerListError(isServerError, errCode, strErrMsg)
            }

            override fun onSuccess(returnModel: ReturnModel?) {
                presenter.m2pQueryBrokerListSuccess(returnModel)
            }
        })
    }

}
