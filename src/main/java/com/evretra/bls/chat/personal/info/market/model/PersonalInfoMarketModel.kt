/*
 * Sends three HTTP requests through RequestUtil, and each one reports its outcome to the
 * presenter. A reply counts as success only when isSubCodeSuccess holds, and otherwise the reply's
 * message goes to a fail callback. Transport errors pass strErrMsg, or the error code as text when
 * that is null. Request bodies are maps serialised to JSON.
 */
package com.evretra.bls.chat.personal.info.market.model

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.info.market.contract.PersonalInfoMarketContract
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class PersonalInfoMarketModel(private val iPresenter: PersonalInfoMarketContract.Presenter) : PersonalInfoMarketContract.Model {

    override fun p2mGetInterestList() {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getInterestList, 2)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // isSubCodeSuccess is called on the nullable returnModel without a safe call, so
                // it is an extension that accepts null.
                if (returnModel.isSubCodeSuccess()) {
                    // The response body is parsed into a list of InterestBean.
                    val interestList = BLJsonUtils.fromJsonToList(returnModel?.getBodyMessage(), InterestBean::class.java)
                    iPresenter.m2pGetInterestListSuccess(interestList)
                } else {
                    // A non-success reply is reported with isServerError true. Because toString on
                    // a null gives "null", a missing model or message yields the text "null" here,
                    // while the other two requests fall back to an empty string.
                    iPresenter.m2pGetInterestListFail(true, returnModel?.message.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When strErrMsg is null the numeric code becomes the message, so errCode 7 gives
                // "7".
                iPresenter.m2pGetInterestListFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }

    override fun p2mAddMyInterest(ids: List<String>) {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.addMyInterest, 1)
        // The body pairs the current user id from FXUserHelper with the chosen interest ids.
        param.addBody(
            mapOf("userId" to FXUserHelper.getUserId(),
                   "ids" to ids).toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    iPresenter.m2pAddMyInterestSuccess()
                } else {
                    // Failures of this request go to m2pUpdateInfoFail, the same callback used by
                    // p2mUpdateInfo.
                    iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // isServerError is not forwarded here because m2pUpdateInfoFail takes only a
                // message.
                iPresenter.m2pUpdateInfoFail(strErrMsg ?: errCode.toString())
            }
        })
    }

    override fun p2mUpdateInfo(interestIds: List<String>, userTradingMarket: String) {
        // This uses the Mine profile-modify endpoint rather than an fxChatApi one.
        val param = HttpRequestParam(CurLocales.instance().API.Mine.modifyPersonalInfo, 1)
        // Unlike p2mAddMyInterest, this body carries no userId field.
        param.addBody(mapOf("interestIds" to interestIds,
                    "userTradingMarket" to userTradingMarket).toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    iPresenter.m2pUpdateInfoSuccess()
                } else {
                    iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pUpdateInfoFail(strErrMsg ?: errCode.toString())
            }
        })
    }
}
