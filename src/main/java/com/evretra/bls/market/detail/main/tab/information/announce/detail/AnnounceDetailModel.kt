/*
 * Sends the announcement detail screen's requests and forwards every outcome to the presenter.
 * There is a regular detail page request, an F10 detail request built by MarketF10Helper, collect
 * add and remove through MineApi, and translation through NewsTranslationHelper. Each method
 * returns at once, and the results come back later through callbacks. Both detail requests report
 * failure through the same getAnnounceDetailFail, so the presenter cannot tell which one failed.
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.text.TextUtils
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceDetailBean
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceDetailF10Bean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.helper.NewsTranslationBean
import com.evretra.bls.uilib.helper.NewsTranslationCallback
import com.evretra.bls.uilib.helper.NewsTranslationHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class AnnounceDetailModel(private val presenter: AnnounceDetailContract.IPresenter) : AnnounceDetailContract.IModel {

    override fun getAnnounceDetail(id: String, isOneDetail: Boolean, includeReqNews: Boolean) {
        val param = HttpRequestParam(CurLocales.instance().API.News.getAnnounceDetailPageById, 2)
        param.addQuery("id", id)
        // One item is requested for a single detail, otherwise a page of 20.
        param.addQuery("pageSize", if (isOneDetail) "1" else "20")
        param.addQuery("includeReqNews", if (includeReqNews) "1" else "0")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // This request is judged by returnModel.isSuccess, while the other requests here
                // compare subCode with "1000000".
                if (returnModel.isSuccess) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, AnnounceDetailBean::class.java)
                    // isMore is the inverse of includeReqNews: a request that includes the
                    // requested item returns isMore = false, so the presenter treats it as a first
                    // page.
                    presenter.getAnnounceDetailSuccess(bean!!, !includeReqNews)
                } else {
                    presenter.getAnnounceDetailFail(false)
                }
            }

            // Only the isServerError flag is forwarded; the error code and message are dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getAnnounceDetailFail(isServerError)
            }

        })
    }

    override fun p2mGetAnnounceDetailF10(
        id: String,
        paramsBean: MarketF10NewsDetailParamsBean,
        isOneDetail: Boolean,
        isMore: Boolean,
    ) {
        val urlParams = HashMap<String, String>()
        urlParams["stockId"] = paramsBean.stockId
        urlParams["id"] = id
        // This is the mirror of getAnnounceDetail: isMore = true sends includeReqNews "0", and
        // isMore = false sends "1".
        urlParams["includeReqNews"] = if (isMore) "0" else "1"
        urlParams["pageSize"] = if (isOneDetail) "1" else "20"
        // The HTTP method, path and query map come from paramsBean and urlParams and are turned
        // into a request by MarketF10Helper.
        val requestParams = MarketF10Helper.initHttpRequestParam(
            paramsBean.method,
            paramsBean.methodPath,
            urlParams
        )
        RequestUtil.httpRequest(requestParams, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean =
                        BLJsonUtils.fromJson(returnModel.bodyMessage, AnnounceDetailF10Bean::class.java)
                    presenter.m2pGetAnnounceDetailF10Success(bean!!, isMore)
                } else {
                    // A reply with any other subCode is reported as a non-server failure.
                    presenter.getAnnounceDetailFail(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.getAnnounceDetailFail(isServerError)
            }
        })
    }

    override fun addCollect(id: String, isF10Rating: Boolean) {
        // isF10Rating picks the collect type code. On success the same id is echoed back, so the
        // presenter can match the reply to its item.
        MineApi.addCollect(if (isF10Rating) 4 else 3, id, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    presenter.m2pAddSuccess(id)
                } else {
                    // The server's message is passed on so the presenter can show why the add
                    // failed.
                    presenter.m2pAddFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pAddFailure(strErrMsg)
            }
        })
    }

    override fun delCollect(id: String, isF10Rating: Boolean) {
        // Works like addCollect, but cancels the collection and reports through the m2pDelete
        // callbacks.
        MineApi.cancelCollect(if (isF10Rating) 4 else 3, id, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    presenter.m2pDeleteSuccess(id)
                } else {
                    presenter.m2pDeleteFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pDeleteFailure(strErrMsg)
            }

        })
    }

    override fun getTranslationById(
        id: String,
        sourceLangId: String,
        stockId: String?,
        isF10Rating: Boolean
    ) {
        // Relays NewsTranslationHelper's result to the presenter unchanged. The type code passed
        // to the helper is chosen by isF10Rating.
        NewsTranslationHelper.getTranslationById(
            id,
            sourceLangId,
            stockId,
            if (isF10Rating) 3 else 2,
            object : NewsTranslationCallback {
                override fun onSuccess(result: NewsTranslationBean) {
                    presenter.getTranslationByIdSuccess(result)
                }

                override fun onError(isServerError: Boolean, strErrMsg: String?) {
                    presenter.getTranslationByIdFail(isServerError, strErrMsg)
                }
            })
    }

}
