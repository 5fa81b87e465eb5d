/*
 * Builds the paged top-news request and turns its result into presenter callbacks. The timestamp
 * is a cursor, and 0 asks for the first page. The response body is parsed into HomeNewsReturnBean,
 * and its pageDatas is passed to getTopNewsPageSuccess. A non-success result, JSON that fails to
 * parse, or a transport error all end in getTopNewsPageFail. Nothing is kept between calls, so
 * each request carries its own cursor and page size.
 */
package com.evretra.bls.news.homenewslist.headlines

import com.evretra.bls.news.homenewslist.entity.HomeNewsReturnBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class HeadlinesModel(private val presenter: HeadlinesContract.IPresenter) :
    HeadlinesContract.IModel {

    override fun getTopNewsPage(timestamp: Long, pageSize: Int) {
        val request = HttpRequestParam(
            CurLocales.instance().API.News.getTopNewsPage, 2
        ).apply {
            // The first page sends no cursor. A later call with timestamp 12345 adds
            // timestamp=12345 alongside pageSize.
            if (timestamp != 0L) {
                addQuery("timestamp", timestamp.toString())
            }
            addQuery("pageSize", pageSize.toString())
        }

        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A failed result or unparsable JSON is reported as an error; a blank body on
                // success gives an empty list.
                if (!returnModel.isSuccess) {
                    presenter.getTopNewsPageFail(true, null)
                    return
                }
                val datas = if (!returnModel.bodyMessage.isNullOrBlank()) {
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage, HomeNewsReturnBean::class.java
                    )
                    if (bean == null) {
                        presenter.getTopNewsPageFail(true, null)
                        return
                    }
                    // A null pageDatas still counts as success and yields an empty list.
                    bean.pageDatas ?: ArrayList()
                } else {
                    ArrayList()
                }
                // isRefresh is worked out from the timestamp this request was built with, not from
                // any later state.
                presenter.getTopNewsPageSuccess(datas, timestamp == 0L)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getTopNewsPageFail(isServerError, strErrMsg)
            }
        })
    }
}
