/*
 * Fetches coin info for one stock id over HTTP and hands either the parsed bean or a failure flag
 * to the presenter.
 */
package com.evretra.bls.market.detail.main.tab.overview

import android.text.TextUtils
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class OverviewModel(private val presenter: OverviewMVP.IPresenter) : OverviewMVP.IModel {

    override fun p2mGetData(stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getCoinInfo, 2)
        param.addQuery("stockId", stockId)
        // The result arrives later in this callback, so p2mGetData returns before the presenter
        // hears anything.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // "1000000" is the success sub-code
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val data = BLJsonUtils.fromJson(returnModel.bodyMessage, OverviewBean::class.java)
                    presenter.m2pGetDataSuccess(data!!)
                } else {
                    // Any other sub-code is reported as a failure with isServerError false,
                    // whatever the request itself did.
                    presenter.m2pGetDataError(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Transport or server failures pass their flag straight through, while errCode and
                // strErrMsg are dropped.
                presenter.m2pGetDataError(isServerError)
            }
        })
    }
}
