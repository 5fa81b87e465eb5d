/*
 * Fetches a stock's dividend records over HTTP and reports exactly one outcome to the presenter
 * for each request: a parsed list, empty, or an error.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class ProfileShareBonusModel(private val presenter: ProfileShareBonusMVP.IPresenter) :
    ProfileShareBonusMVP.IModel {

    override fun p2mGetData(stockId: String) {
        val requestParam = HttpRequestParam(CurLocales.instance().API.Market.getDistShareBonus, 2).apply {
            addQuery("stockId", stockId)
        }
        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A reply that arrives but is not marked successful is reported as an error with
                // isServerError false. A transport failure instead passes on the flag the callback
                // gives.
                if (returnModel.isSuccess) {
                    val bodyMsg = returnModel.bodyMessage
                    // A null or empty body counts as no data. Any other body is parsed as a JSON
                    // list of records and passed on as it is, even when the list holds no entries.
                    if (bodyMsg.isNullOrEmpty()) {
                        presenter.m2pGetDataEmpty()
                    } else {
                        val dataList = BLJsonUtils.fromJsonToList(
                            returnModel.bodyMessage,
                            CompanyShareBonusBean::class.java
                        )
                        presenter.m2pGetDataSuccess(dataList)
                    }
                } else {
                    presenter.m2pGetDataError(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }
        })
    }
}
