/*
 * Sends the three requests of the account-create flow and reports every outcome it handles back to
 * the presenter given in the constructor, through that presenter's m2p callbacks.
 * p2mGetPersonalInfo loads the logged-in user's profile, p2mGetBrokerDetail loads one broker by
 * id, and p2mCreate posts the create bean. Each request has one success path; failed codes,
 * unparseable bodies and network errors all go to the matching error callback.
 */
package com.evretra.bls.market.account.create.model

import com.evretra.bls.market.account.create.contract.TradeAccountCreateContract
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * The requests of the contract-version create presenters (FBTradeAccountCreatePresenter,
 * CommonTradeAccountCreatePresenter): personal info, broker detail and create with the whole
 * TradeAccountCreateBean, as TradeAccountCreateModel and TradeAgreementModel send them.
 */
class CommonTradeAccountCreateModel(val presenter: TradeAccountCreateContract.IPresenter) : IBaseModel {

    /**
     * Success needs both isSuccess and a body that parses into PersonalInfo; a null parse result
     * counts as an error.
     */
    fun p2mGetPersonalInfo() {
        MineApi.getPersonalInfo(LoginUtil.getUserId(), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val info: PersonalInfo? = BLJsonUtils.fromJson(returnModel.bodyMessage, PersonalInfo::class.java)
                    if (info != null) presenter.m2pGetPersonalInfoSuccess(info) else presenter.m2pGetPersonalInfoError()
                } else {
                    presenter.m2pGetPersonalInfoError()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetPersonalInfoError()
            }
        })
    }

    fun p2mGetBrokerDetail(brokerId: Long) {
        val httpRequestParam =
            HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getSdkBrokerDetail, 2)
        // The broker id goes out as a query string, e.g. 25 becomes "25".
        httpRequestParam.addQuery("brokerId", brokerId.toString())
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // The raw ReturnModel is passed on, so the presenter parses the broker body
                // itself.
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pGetBrokerDetailSuccess(returnModel)
                } else {
                    // A missing message becomes an empty string, so the presenter always receives
                    // a non-null text.
                    presenter.m2pGetBrokerDetailFail(returnModel.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetBrokerDetailFail(strErrMsg ?: "")
            }
        })
    }

    fun p2mCreate(paramBean: TradeAccountCreateBean) {
        val httpRequestParam =
            HttpRequestParam(CurLocales.instance().API.tradingAccountApi.create, 1)
        // cuid travels as a verify parameter, separately from the JSON body.
        httpRequestParam.addVerify("cuid", paramBean.cuid.toString())
        // The bean is sent as is; only the trading password goes out coded, as TradeAgreementModel
        // codes it, on a copy so that a retry does not code it twice.
        val body = BLJsonUtils.fromJson(BLJsonUtils.toJson(paramBean), TradeAccountCreateBean::class.java)
        // A null or empty password is sent unchanged, so platforms without a trading password need
        // no special handling.
        if (!body.tradingPsw.isNullOrEmpty()) {
            body.tradingPsw = AesUtils.getEnCodeByGetBM(body.tradingPsw)
        }
        // Only the copy is serialized; the presenter's bean keeps the plain password.
        httpRequestParam.addBody(BLJsonUtils.toJson(body))
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // The success body is parsed and handed on; the presenter then sets its
                    // platformType.
                    val data: TradeAccountCreateSuccessBean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage, TradeAccountCreateSuccessBean::class.java
                    )
                    presenter.m2pCreateSuccess(data)
                } else {
                    presenter.m2pCreateError(returnModel.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Without a message the error code is shown as text, e.g. 500 gives "500", unlike
                // the broker request, which falls back to an empty string.
                presenter.m2pCreateError(strErrMsg ?: "$errCode")
            }
        })
    }
}
