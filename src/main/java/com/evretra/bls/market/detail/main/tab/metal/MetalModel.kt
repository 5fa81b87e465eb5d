/*
 * Sends the fundamentals request with the symbol as a query parameter and turns each outcome into
 * exactly one presenter callback. A response is accepted only when its subCode matches the
 * expected string; otherwise the response message is reported as a non-server error. Transport or
 * server failures pass their own flag and message through.
 */
package com.evretra.bls.market.detail.main.tab.metal

import android.text.TextUtils
import com.evretra.bls.market.detail.main.v2.bean.MetalFunBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class MetalModel(private val presenter: MetalMVP.IPresenter) : MetalMVP.IModel {
    override fun getMetalFundamentals(symbol: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.MacroDataAPI.getQuotesMetalFundamental,
            2
        )
        param.addQuery("symbol", symbol)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other subCode counts as a business failure even though the HTTP call
                // succeeded.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        MetalFunBean::class.java
                    )
                    // If parsing yields null, !! throws here instead of reporting an error.
                    presenter.getMetalFundamentalsSuccess(bean!!)
                } else {
                    presenter.getMetalFundamentalsError(
                        false,
                        returnModel.message
                    )
                }
            }

            // errCode is dropped; only the flag and message reach the view.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getMetalFundamentalsError(isServerError, strErrMsg)
            }
        })
    }
}
