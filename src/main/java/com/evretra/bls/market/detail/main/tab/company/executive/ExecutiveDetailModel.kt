/*
 * Fetches the executive list for a stock and reports the outcome to the presenter. A single HTTP
 * request is built from the locale's company-executive endpoint, with the stock id as a query
 * parameter.
 */
package com.evretra.bls.market.detail.main.tab.company.executive

import android.text.TextUtils
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class ExecutiveDetailModel(private val presenter: ExecutiveDetailMVP.IPresenter) : ExecutiveDetailMVP.IModel {
    override fun p2mGetData(stockId: String) {
        val params = HttpRequestParam(CurLocales.instance().API.Market.getCompanyExecutive, 2)
        params.addQuery("stockId", stockId)
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only subCode "1000000" counts as success. Any other code is reported as a
                // non-server error, even though the request itself completed. A successful but
                // empty list still goes to m2pGetDataSuccess.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val dataList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CompanyExecutiveBean::class.java)
                    presenter.m2pGetDataSuccess(dataList)
                } else {
                    presenter.m2pGetDataError(false)
                }
            }

            // Transport failures pass the library's isServerError flag through unchanged.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }
        })

    }

}
