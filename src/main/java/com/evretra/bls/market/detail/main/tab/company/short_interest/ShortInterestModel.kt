/*
 * Requests one page of a stock's short-interest records and passes the outcome to the presenter as
 * success or failure.
 */
package com.evretra.bls.market.detail.main.tab.company.short_interest

import com.evretra.bls.market.detail.main.v2.bean.ShortInterestPageBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class ShortInterestModel(private val presenter: ShortInterestMVP.IPresenter): ShortInterestMVP.IModel {

    override fun getShortInterest(stockId: String, pageIndex: Int) {
        val requestParam = HttpRequestParam(
            CurLocales.instance().API.Market.getShortInterest,
            2)
        requestParam.addQuery("stockId", stockId)
        requestParam.addQuery("pageIndex", pageIndex.toString())
        // Every request asks for 40 records, whatever the page index.
        requestParam.addQuery("pageSize", "40")
        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val pageBean = BLJsonUtils.fromJson(returnModel.bodyMessage, ShortInterestPageBean::class.java)
                    // If parsing gives no page object, this reports an empty list with hasMore
                    // false, so the caller sees a final empty page rather than an error. The page
                    // index is passed back unchanged.
                    presenter.getShortInterestSuccess(pageBean?.pageDatas ?: arrayListOf(), pageIndex, pageBean?.hasMore() ?: false)
                } else {
                    // A reply that is not marked successful is reported with isServerError false
                    // and the reply's own message.
                    presenter.getShortInterestFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getShortInterestFail(isServerError, strErrMsg)
            }
        })
    }
}
