/*
 * Runs the two network calls behind the trading-variety screen and turns each outcome into exactly
 * one presenter callback. The category fetch parses the response body into a list of InterestBean,
 * and the update posts a JSON body built from the two strings it is given. Each request counts as
 * successful only when the response's sub-code passes isSubCodeSuccess. Transport errors are
 * passed on as their message, or as the error code in text form when there is no message.
 */
package com.evretra.bls.chat.personal.info.variety.model

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.info.variety.contract.PersonalInfoVarietyContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * @className       PersonalInfoVarietyModel
 * @description     修改交易品种-Model层
 */
class PersonalInfoVarietyModel (private val iPresenter: PersonalInfoVarietyContract.Presenter):
    PersonalInfoVarietyContract.Model {

    /**
     * P->M 获取品种分类列表
     */
    override fun p2mGetMarketCategory() {
        //1.请求品种分类接口
        val referParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.getMarketCategory, 2)

        RequestUtil.httpRequest(referParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                when {
                    // A non-success sub-code counts as a server error. A null message gives
                    // empty text.
                    returnModel.isSubCodeSuccess() -> {
                        // The raw bodyMessage is parsed straight into InterestBean objects, and
                        // the resulting list goes to the presenter unchanged.
                        val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, InterestBean::class.java)
                        iPresenter.m2pGetMarketCategorySuccess(list)
                    }
                    else -> iPresenter.m2pGetMarketCategoryFail(true, returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, errMessage: String?) {
                // When errMessage is null the code becomes the message, so errCode 500 with no
                // message is reported as "500".
                iPresenter.m2pGetMarketCategoryFail(isServerError, errMessage ?: errCode.toString())
            }
        })
    }

    /**
     * P->M 请求更新个人信息
     * @param tradingType       交易性质
     * @param userTradingVariety 交易品种
     */
    override fun p2mUpdateInfo(tradingType: String, userTradingVariety: String) {
        //1.请求修改个人信息接口
        val referParam = HttpRequestParam(CurLocales.instance().API.Mine.modifyPersonalInfo, 1)
        // The map becomes one JSON object with the keys tradingType and userTradingVariety, and
        // both values are sent exactly as the caller passed them.
        val body = mapOf("tradingType" to tradingType, "userTradingVariety" to userTradingVariety).toJson()

        referParam.addBody(body)

        RequestUtil.httpRequest(referParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                when {
                    returnModel.isSubCodeSuccess() -> {
                        // A passing sub-code is the only success signal here, because the response
                        // body is never read.
                        iPresenter.m2pUpdateInfoSuccess()
                    }
                    else -> iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, errMessage: String?) {
                // The isServerError flag is dropped here because the update failure path carries
                // only a message text.
                iPresenter.m2pUpdateInfoFail(errMessage ?: errCode.toString())
            }
        })
    }
}
