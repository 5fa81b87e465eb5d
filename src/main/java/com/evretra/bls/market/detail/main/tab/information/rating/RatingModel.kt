/*
 * Requests one page of ratings for a stock and passes the parsed list, or the failure, to the
 * presenter given at construction.
 */
package com.evretra.bls.market.detail.main.tab.information.rating

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class RatingModel(private val presenter: RatingContract.IPresenter) : RatingContract.IModel {
    override fun getRating(stockId: String, timestamp: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.News.findRatingPageByStockId, 2)
        httpRequestParam.addQuery("stockId", stockId)
        // Timestamp 0 means the first page, so the parameter is left out. Any other value is the
        // cursor from which the next page is requested.
        if (timestamp != 0L) {
            httpRequestParam.addQuery("timestamp", timestamp.toString())
        }
        // The page size of 20 must match the presenter's list.size >= 20 check, which decides
        // whether load-more stays enabled.
        httpRequestParam.addQuery("pageSize", "20")
        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val beean =
                        BLJsonUtils.fromJson(returnModel.bodyMessage, RatingPageBean::class.java)
                    // A body that cannot be parsed gives an empty list, which is handled as a
                    // successful empty page.
                    presenter.getRatingSuccess(beean?.getPageDatas() ?: mutableListOf())
                } else {
                    // A response not marked as success is reported as a non-server error, together
                    // with the response message.
                    presenter.getRatingFail(false, returnModel.message)
                }
            }

            // Transport-level failures pass the isServerError flag and message through unchanged.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getRatingFail(isServerError, strErrMsg)
            }
        })
    }
}
