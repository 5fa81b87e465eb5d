/*
 * Requests the F10 route list for one stock and reports back through exactly one of three
 * presenter callbacks: success with the parsed list, empty, or error. It extends
 * MarketDetailV2Model with the same presenter, so the inherited model requests report to that
 * presenter too.
 */
package com.evretra.bls.market.detailf10.main.model

import android.text.TextUtils
import com.evretra.bls.market.detail.main.v2.MarketDetailV2Model
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.main.presenter.MarketDetailF10MVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class MarketDetailF10Model(private val presenter: MarketDetailF10MVP.IPresenter) :
    MarketDetailV2Model(presenter), MarketDetailF10MVP.IModel {

    override fun p2mGetRouteData(stockId: String) {
        val param =
            HttpRequestParam(CurLocales.instance().API.Market.getF10Route, 2)
        param.addQuery("stockId", stockId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a subCode equal to this exact string counts as success. Any other value,
                // including null, goes to the error callback with the server's message and
                // isServerError set to false.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // A success with a null body is reported as empty and is not parsed, so the
                    // view shows its empty state.
                    if (returnModel.bodyMessage != null) {
                        val dataList = BLJsonUtils.fromJsonToList(
                            returnModel.bodyMessage,
                            MarketF10RouteBean::class.java
                        )
                        presenter.m2pGetRouteDataSuccess(dataList)
                    } else {
                        presenter.m2pGetRouteDataEmpty()
                    }
                } else {
                    presenter.m2pGetRouteDataError(false, returnModel.message)
                }
            }

            // Transport or server failures pass on their flag and message; the numeric errCode is
            // dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetRouteDataError(isServerError, strErrMsg)
            }
        })
    }


}
