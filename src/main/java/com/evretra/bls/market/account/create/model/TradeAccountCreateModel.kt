/*
 * Network side of the trading-account creation screen. It fetches the user's personal info and
 * posts a creation request, handing results back to the presenter through its m2p methods. Both
 * requests are asynchronous, so results arrive later through SimpleCallBack.
 */
package com.evretra.bls.market.account.create.model

import com.evretra.commonlib.utils.json.BvGsonParse
import com.evretra.bls.market.account.create.presenter.TradeAccountCreateMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountCreateModel(val presenter: TradeAccountCreateMVP.IPresenter) : TradeAccountCreateMVP.IModel {


    override fun p2mGetPersonalInfo() {
        MineApi.getPersonalInfo(LoginUtil.getUserId(), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a successful reply reaches the presenter. A failed reply or a network error
                // produces no callback at all.
                if (returnModel.isSuccess) {
                    val mPersonalInfo: PersonalInfo? = BLJsonUtils.fromJson(returnModel.bodyMessage, PersonalInfo::class.java)
                    presenter.m2pGetPersonalInfoSuccess(mPersonalInfo!!)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }

        })
    }

    override fun p2mCreate(nickName: String, phone: String, countryCode: String, email: String, initAmount: String, currency: String, leverage: String) {

        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.create, 1).apply {
            // The body is one JSON object of string fields. cuid falls back to an empty value when
            // the login model has no fxchat uid.
            addBody(BvGsonParse.GSON.toJson(mapOf<String, String>(
                    "cuid" to (LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid?.toString() ?: ""),
                    "nickName" to nickName,
                    "phone" to phone,
                    "countryCode" to countryCode,
                    "email" to email,
                    "initAmount" to initAmount,
                    "currency" to currency,
                    "leverage" to leverage
            )))
        }

        RequestUtil.httpRequest(param, object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // Success is judged by the sub-code here, not by isSuccess; any other sub-code
                // passes the server's message to m2pCreateError.
                if (returnModel.isSubCodeSuccess){
                    val tradeAccountCreateSuccessBean: TradeAccountCreateSuccessBean = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountCreateSuccessBean::class.java)
                    presenter.m2pCreateSuccess(tradeAccountCreateSuccessBean)
                }else{
                    presenter.m2pCreateError(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When there is no error text, the numeric code is sent instead; for example,
                // errCode 500 with a null message gives "500".
                presenter.m2pCreateError(strErrMsg?:"$errCode")
            }

        })

    }
}
