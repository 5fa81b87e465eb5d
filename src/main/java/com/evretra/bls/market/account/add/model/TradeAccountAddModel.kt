/*
 * Makes the two network calls behind adding a trade account and reports each outcome to the
 * presenter passed in at construction. Each method builds an HttpRequestParam, sends it through
 * RequestUtil.httpRequest and handles the reply in a SimpleCallBack. A successful sub-code leads
 * to parsing bodyMessage and the matching m2p success callback. A failed sub-code or a request
 * error leads to the fail callback. The model keeps no state besides the presenter reference.
 */
package com.evretra.bls.market.account.add.model

import com.evretra.bls.market.account.add.contract.TradeAccountAddContract
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountAddModel(val presenter: TradeAccountAddContract.IPresenter)
    :TradeAccountAddContract.IModel {

    override fun p2mGetServerData() {
        // 获取服务器列表
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.getHostServerList,
            2
        )
        // Both query values are fixed, so every call asks for the same list whatever
        // tradingPlatform the form holds.
        param.addQuery("size", "20")
        param.addQuery("platform", "2")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A reply can reach onSuccess and still carry a business failure; that case is
                // reported as a fail with isServerError set to false and the reply's message.
                if (returnModel.isSubCodeSuccess()) {
                    // The parsed list is cast to MutableList and handed to the presenter, which
                    // accepts it as a read-only List.
                    val list = BLJsonUtils.fromJsonToList(
                        returnModel.bodyMessage,
                        TradeServerNT4Bean::class.java
                    ) as MutableList<TradeServerNT4Bean>
                    presenter.m2pGetServerDataSuccess(list)
                }  else presenter.m2pGetServerDataFail(false, returnModel.message)
            }

            override fun onError(
                isServerError: Boolean,
                errCode: Int,
                strErrMsg: String?
            ) {
                // When the error has no message, its code is sent as text instead; for example,
                // errCode 500 with a null message gives "500".
                presenter.m2pGetServerDataFail(isServerError, strErrMsg?: errCode.toString())
            }
        })
    }

    override fun p2mAdd(paramBean: TradeAccountAddBean) {
        // 添加账户
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.connect,
            1
        )
        // The cuid sent is taken from the login state, not from paramBean.cuid. If there is no
        // login it is sent empty.
        val cuid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid
        param.addBody(
            mutableMapOf<String, Any?>(
                "cuid" to (cuid?.toString() ?: ""),
                "accountNum" to paramBean.accountNum,
                "tradingPlatform" to paramBean.tradingPlatform.toString(),
                "brokerId" to paramBean.brokerId.toString(),
                "brokerServerId" to paramBean.brokerServerId.toString(),
                "password" to paramBean.password,
                "tradingStrategy" to paramBean.tradingStrategy,
                "isNeedCheck" to true,
                "isTradingPwd" to paramBean.isTradingPwd,
            )
            .toJson()
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // The parsed result is passed to m2pAddSuccess as it is, with no further
                    // checks here.
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        TradeAccountCreateSuccessBean::class.java
                    )
                    presenter.m2pAddSuccess(bean)
                }  else presenter.m2pAddFail(returnModel.message)
            }

            override fun onError(
                isServerError: Boolean,
                errCode: Int,
                strErrMsg: String?
            ) {
                // Unlike the server list failure, this failure carries no isServerError flag, so
                // the presenter gets only the message or the code as text.
                presenter.m2pAddFail(strErrMsg?: errCode.toString())
            }
        })
    }
}
