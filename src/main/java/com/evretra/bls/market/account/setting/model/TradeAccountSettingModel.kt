/*
 * Sends the trading-account settings requests and turns each reply into a presenter callback. Each
 * of the four methods builds an HttpRequestParam from the locale's tradingAccountApi endpoints,
 * adds a query or a JSON body, and passes it to RequestUtil.httpRequest with an anonymous
 * SimpleCallBack. A reply whose sub-code passes isSubCodeSuccess goes to the matching success
 * callback. A failing sub-code or a transport error goes to a fail callback with a message. The
 * model keeps no state, and the presenter it was built with receives every result.
 */
package com.evretra.bls.market.account.setting.model

import com.evretra.bls.market.account.setting.contract.TradeAccountSettingContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 交易账户设置
 */
class TradeAccountSettingModel(private val presenter: TradeAccountSettingContract.IPresenter) : TradeAccountSettingContract.IModel{

    /**
     * 获取基础设置
     */
    override fun p2mGetBaseSetting(accountId: Long) {
        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getBaseSetting,
                2)
        // accountId is sent as a decimal-text query parameter, not in a body.
        param.addQuery("accountId",accountId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A reply can arrive without a transport error yet carry a failing sub-code; that
                // case is reported with isServerError false and the server's own message.
                if (returnModel.isSubCodeSuccess){
                    // bodyMessage is parsed straight into the bean class, and the result is passed
                    // on without a null check.
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountBaseSettingBean::class.java)
                    presenter.m2pGetBaseSettingSuccess(bean)
                }else{
                    presenter.m2pGetBaseSettingFail(false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no error text is given, the numeric code becomes the message, so errCode 12
                // with a null strErrMsg is shown as "12".
                presenter.m2pGetBaseSettingFail(isServerError,strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     * 更新基础设置
     */
    override fun p2mUpdateBaseSetting(accountId: Long, isTradingPwd: Boolean, password: String, strategy: String) {
        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.updateBaseSetting,
                3)
        // The password is sent as received, because the presenter has already decided whether to
        // encrypt it. timestamp is read when the request is built.
        val body = mapOf(
                "accountId" to accountId,
                "isTradingPwd" to isTradingPwd,
                "password" to password,
                "timestamp" to DateUtils.getMills(),
                "tradingStrategy" to strategy
        ).toJson()
        param.addBody(body)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess){
                    presenter.m2pUpdateBaseSettingSuccess()
                }else{
                    // Update failures share m2pUpdateSettingFail with the permission update, and
                    // the server-error flag is dropped on this path.
                    presenter.m2pUpdateSettingFail(returnModel.message)
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pUpdateSettingFail(strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     * 获取动作权限
     */
    override fun p2mGetPermissionSetting(accountId: Long) {
        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getPermissionSetting,
                2)
        param.addQuery("accountId",accountId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess){
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountPermissionSettingBean::class.java)
                    presenter.m2pGetPermissionSettingSuccess(bean)
                }else{
                    presenter.m2pGetPermissionSettingFail(false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetPermissionSettingFail(isServerError,strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     * 更新动作权限
     */
    override fun p2mUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean,type:Int) {
        val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.updatePermission,
                3)
        // The whole param bean is serialized as the body, so every field it holds is sent.
        param.addBody(paramBean.toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess){
                    // type is passed back unchanged so the presenter can tell which permission
                    // group was saved.
                    presenter.m2pUpdatePermissionSettingSuccess(type)
                }else{
                    // This one sub-code is routed to m2pCommentForbid, and every other failing
                    // sub-code takes the generic update-failure path.
                    if (returnModel.subCode == "CC04401"){
                        presenter.m2pCommentForbid(returnModel.message)
                    }else{
                        presenter.m2pUpdateSettingFail(returnModel.message)
                    }
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pUpdateSettingFail(strErrMsg ?: errCode.toString())
            }
        })
    }
}
