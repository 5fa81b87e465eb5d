/*
 * Builds the paged announcement request for one stock and turns the response into presenter
 * callbacks. Each request asks for 20 items and adds a timestamp only when one is given. A
 * successful reply body is parsed as AnnouncePageBean and its pageDatas are passed on. A business
 * failure or a network error goes to getAnnounceFail instead.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 获得公告的model
 */
class AnnounceModel(
    /**
     * 接口回调
     */
    private val presenter: AnnounceContract.IPresenter
) : AnnounceContract.IModel {
    /**
     * 网络请求获得某只股票的公告
     */
    override fun getAnnounce(stockId: String, timestamp: Long) {
        val params = HttpRequestParam(CurLocales.instance().API.News.findAnnouncementPageByStockId, 2)
        params.addQuery("stockId", stockId)
        if (timestamp != 0L) {
            params.addQuery("timestamp", timestamp.toString())
        }
        params.addQuery("pageSize", "20")
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, AnnouncePageBean::class.java)
                    // A body that parses to null becomes an empty list, so the presenter still
                    // gets a success call.
                    presenter.getAnnounceSuccess(bean?.pageDatas ?: arrayListOf())
                } else {
                    // A business failure is reported as not a server error and carries the
                    // server's message.
                    presenter.getAnnounceFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getAnnounceFail(isServerError, strErrMsg)
            }
        })
    }
}
