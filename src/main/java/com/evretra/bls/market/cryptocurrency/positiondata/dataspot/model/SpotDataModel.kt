/*
 * Builds the spot-chart HTTP request from the presenter's settings and hands the outcome straight
 * back to that presenter. It tags both success and error with the caller's type, so the presenter
 * can route the reply to the matching view request.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.model

import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.contract.SpotDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.presenter.SpotDataPresenter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class SpotDataModel(private val iPresenter: SpotDataPresenter) : SpotDataContract.Model {
    override fun p2vGetSpotData(currency: String, period: Int, type: Int, exchange: String) {
        // Type 1 asks for up to 500 rows; every other type asks for 100.
        val pageSize = if (type == 1) 500 else 100
        val param =
            HttpRequestParam(CurLocales.instance().API.Market.getSpoChatByType, 2)
        param.addQuery("currency", currency)
        param.addQuery("period", period.toString())
        param.addQuery("type", type.toString())
        param.addQuery("exchange", exchange)
        param.addQuery("pageSize", pageSize.toString())
        // Both callbacks only forward; parsing and the sub-code check happen in the presenter.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pGetSpotDataSuccess(returnModel, type)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetSpotDataError(isServerError, errCode, strErrMsg, type)
            }

        })

    }
}
