/*
 * Model for the trading-account price screen, making three independent requests through
 * RequestUtil and answering the presenter given at construction. The protocol and global-setting
 * requests parse the response body with BLJsonUtils into beans before handing them over. The
 * permission update sends the parameter bean as a JSON body. No state is shared between the calls,
 * so they can run in any order, and each callback depends only on the sub-code check and the
 * transport outcome.
 */
package com.evretra.bls.market.account.price.model

import com.evretra.bls.market.account.price.contract.TradeAccountPriceContract
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.niu.bean.NiuGlobalSettingBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountPriceModel(val presenter: TradeAccountPriceContract.IPresenter) : TradeAccountPriceContract.IModel {
    override fun p2mGetProtocol() {
        val url = CurLocales.instance().API.tradingAccountApi.getProtocol
        val httpRequestParam = HttpRequestParam(url, 2)
        httpRequestParam.addQuery("type", "2")
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {

            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // protocolList may be null after parsing, so the presenter must handle a
                    // missing list.
                    val tradePriceBean: TradeAccountProtocolBean = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountProtocolBean::class.java)
                    presenter.m2pGetProtocolSuccess(tradePriceBean)
                } else {
                    // A rejected sub-code and a transport error end in the same failure callback,
                    // which carries no message.
                    presenter.m2pGetProtocolFail()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetProtocolFail()
            }
        })
    }

    override fun p2mGetGlobalSetting() {
        val url = CurLocales.instance().API.settingApi.getGlobalSetting
        val param = HttpRequestParam(url, 2)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {

            override fun onSuccess(returnModel: ReturnModel) {
                // Only a passing sub-code reaches the presenter; a rejection or a transport error
                // calls nothing, so the presenter is never told about a failure.
                if (returnModel.isSubCodeSuccess()) {
                    val bean: NiuGlobalSettingBean = BLJsonUtils.fromJson(returnModel.bodyMessage, NiuGlobalSettingBean::class.java)
                    presenter.m2pGetGlobalSettingSuccess(bean)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }

    override fun p2mUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean) {
        val url = CurLocales.instance().API.tradingAccountApi.updatePermission
        val param = HttpRequestParam(url, 3)
        // The whole parameter bean is serialized as the request body.
        param.addBody(paramBean.toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    presenter.m2pUpdateSettingSuccess()
                } else {
                    // The server's message is forwarded so the view can show why the update was
                    // refused.
                    presenter.m2pUpdateSettingFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // With no error text the code is used instead, so errCode 404 with null text
                // yields "404".
                presenter.m2pUpdateSettingFail(strErrMsg ?: errCode.toString())
            }

        })
    }
}
