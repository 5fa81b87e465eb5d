/*
 * Fetches the permission setting for one account over HTTP and reports every outcome to the
 * presenter given at construction, as either a parsed bean or a failure.
 */
package com.evretra.bls.market.account.settingprovider.model

import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.market.account.settingprovider.contract.TradeAccountSettingProviderContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountSettingProviderModel(
    private val presenter: TradeAccountSettingProviderContract.IPresenter
) : TradeAccountSettingProviderContract.IModel {
    override fun p2mGetPermissionSetting(accountId: Long) {
        val param =
            HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getPermissionSetting, 2)
        // The Long id is sent as a string query parameter.
        param.addQuery("accountId", accountId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A delivered response still counts as a failure unless isSubCodeSuccess holds. In
                // that case isServerError is false and the response's own message is passed on.
                if (returnModel.isSubCodeSuccess()) {
                    val responseBean =
                        BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountPermissionSettingBean::class.java)
                    presenter.m2pGetPermissionSettingSuccess(responseBean)
                } else {
                    presenter.m2pGetPermissionSettingFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no error text arrives, the numeric code is sent as the message, so 500
                // becomes "500".
                presenter.m2pGetPermissionSettingFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }
}
