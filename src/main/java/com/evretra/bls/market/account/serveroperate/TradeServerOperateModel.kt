/*
 * Runs the broker-detail request and hands the result back to the presenter.
 */
package com.evretra.bls.market.account.serveroperate

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeServerOperateModel(val presenter: TradeServerOperatePresenter) :
  TradeServerOperateContact.Model {

  override fun p2mQuerySdkBrokerDetail(brokerId: Long) {
    // The endpoint comes from the current locale's API table, so it follows CurLocales.
    val httpParam = HttpRequestParam(
        CurLocales.instance().API.tradingAccountApi.getSdkBrokerDetail,
        2
    )
    // The id is sent as a decimal string query parameter, for example 42L becomes "42".
    httpParam.addQuery("brokerId", brokerId.toString())
    // Both callbacks pass their arguments to the presenter unchanged; parsing and error handling
    // happen there.
    RequestUtil.httpRequest(httpParam, object : SimpleCallBack() {
      override fun onSuccess(returnModel: ReturnModel?) {
        presenter.m2pQuerySdkBrokerSuccess(returnModel)
      }

      override fun onError(
        isServerError: Boolean,
        errCode: Int,
        strErrMsg: String?
      ) {
        presenter.m2pQuerySdkBrokerDetailError(
            isServerError, errCode, strErrMsg
        )
      }
    })
  }
}
