/*
 * Builds and sends the two network requests behind the agreement screen and relays each response
 * to the presenter passed in at construction. Account creation hands every success straight
 * through and leaves the sub-code check to the presenter. The broker-detail request checks the
 * sub-code here and turns a rejection into a failure call.
 */
package com.evretra.bls.market.account.agreement.model

import com.evretra.bls.market.account.agreement.contact.TradeAgreementContact
import com.evretra.bls.market.account.agreement.presenter.TradeAgreementPresenter
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAgreementModel(val presenter: TradeAgreementPresenter) : TradeAgreementContact.Model {


    override fun p2mCreateAccount(param: TradeAccountCreateBean) {
        val httpRequestParam =
            HttpRequestParam(CurLocales.instance().API.tradingAccountApi.create, 1)
        // The cuid is added through addVerify, separately from the JSON body that is built from
        // the whole bean below.
        httpRequestParam.addVerify("cuid", param.cuid.toString())

        // Only a non-empty password is encoded. The encoded value overwrites the field on the
        // caller's bean before serialization, so the caller's object holds the encoded form
        // afterwards.
        if (!param.tradingPsw.isNullOrEmpty()) {
            param.tradingPsw = AesUtils.getEnCodeByGetBM(param.tradingPsw)
        }
        httpRequestParam.addBody(BLJsonUtils.toJson(param))

        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                presenter.m2pCreateAccountSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pCreateAccountError(isServerError, errCode, strErrMsg)
            }
        })
    }


    override fun p2mGetBrokerDetail(brokerId: Long) {
        val httpRequestParam =
            HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getSdkBrokerDetail, 2)
        httpRequestParam.addQuery("brokerId", brokerId.toString())

        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pGetBrokerDetailSuccess(returnModel)
                } else {
                    presenter.m2pGetBrokerDetailFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A missing error message becomes an empty string because the presenter's failure
                // callback takes a non-null String.
                presenter.m2pGetBrokerDetailFail(strErrMsg ?: "")
            }
        })
    }

}
