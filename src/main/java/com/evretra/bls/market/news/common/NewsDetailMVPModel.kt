/*
 * Implements the news detail model: each method sends one HTTP request and reports the outcome to
 * the presenter given in the constructor, keeping no state of its own. Every callback treats
 * subCode "1000000" as success: it parses bodyMessage as JSON into the matching bean and passes it
 * to the success method. Any other subCode, and any transport error from onError, goes to the
 * matching failure method with the server or error message. Requests are independent, so their
 * callbacks may arrive in any order, and the presenter has to tell them apart by method and by
 * position.
 */
package com.evretra.bls.market.news.common

import android.text.TextUtils
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.market.news.normal.NewsDetailF10ListBean
import com.evretra.bls.market.news.normal.NewsDetailListBean
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

/**
 * The presenter reference is the only field, and every network callback below reports to it.
 */
class NewsDetailMVPModel(val iPresenter: NewsDetailMVPContract.IPresenter) : NewsDetailMVPContract.IModel {
    override fun p2mGetKline(bean: MarketKlineReqBean) {
        MarketApi.postKline(BLJsonUtils.toJson(bean), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any subCode other than "1000000" passes the server's code and message into the
                // failure bean.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    iPresenter.m2pGetKlineSuccess(BLJsonUtils.fromJson(returnModel.bodyMessage, HistoryReturnBean::class.java)!!)
                } else {
                    iPresenter.m2pGetKlineFailure(HttpStatusBean.commonFail(returnModel.subCode, returnModel.message))
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Transport errors keep only the message; isServerError and errCode are dropped
                // here.
                iPresenter.m2pGetKlineFailure(HttpStatusBean.commonFail(strErrMsg))
            }

        })
    }

    override fun p2mGetDetail(newsId: String?, optType: String, stockId: String?) {
        NewsApi.getQuotesNewsDetailByNewsId(newsId, optType, stockId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    iPresenter.m2pGetNewsSuccess(BLJsonUtils.fromJson(returnModel.bodyMessage, MarketNewsBean::class.java)!!)
                } else {
                    // A business failure is reported with isServerError false, which keeps it
                    // apart from the transport errors reported in onError.
                    iPresenter.m2pGetNewsNetError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetNewsNetError(isServerError, strErrMsg)
            }

        })
    }

    /**
     * 根据id查询新闻所在的分页详情，结果按position回传
     */
    override fun p2mGetDetail(newsId: String?, optType: String?, position: Int, stockId: String?) {
        // Position 0 sends 3 and true, and any other position sends 1 and false. For example,
        // position 0 asks with 3 and true, while position 4 asks with 1 and false.
        NewsApi.getQuotesNewsDetailPageByNewsId(newsId, optType, if (position == 0) {
            3
        } else {
            1
        }, position == 0, stockId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, NewsDetailListBean::class.java)
                    // The position is taken from the enclosing call, so the presenter can place
                    // the page even when several requests are in flight.
                    iPresenter.m2pGetNewsSuccess(bean!!, position)
                } else {
                    // Failures carry the same position, so the presenter can find out which slot
                    // failed to load.
                    iPresenter.m2pGetNewsNetError(false, returnModel.message, position)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetNewsNetError(isServerError, strErrMsg, position)
            }

        })
    }

    override fun p2mGetDetailF10(paramsBean: MarketF10NewsDetailParamsBean, isMore: Boolean) {
        // The helper builds its request from string-valued parameters, so the flags below are
        // stored as text.
        val map = HashMap<String, String>()
        map["stockId"] = paramsBean.stockId
        map["id"] = paramsBean.id
        // With isMore false, includeReqNews is "1" and pageSize is "3"; with isMore true, they are
        // "0" and "1".
        map["includeReqNews"] = if (isMore) {
            "0"
        } else {
            "1"
        }
        map["pageSize"] = if (isMore) {
            "1"
        } else {
            "3"
        }
        // The HTTP method and path come from paramsBean, so the caller chooses the endpoint and
        // this method only fills in the query map.
        val param = MarketF10Helper.initHttpRequestParam(paramsBean.method, paramsBean.methodPath, map)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, NewsDetailF10ListBean::class.java)
                    iPresenter.m2pGetNewsF10Success(bean!!, isMore)
                } else {
                    // F10 failures share the position-less error callback with the single detail
                    // request, so the presenter cannot tell the two apart by callback.
                    iPresenter.m2pGetNewsNetError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetNewsNetError(isServerError, strErrMsg)
            }

        })
    }

    override fun p2mCancelCollect(newsId: String) {
        // On success, the newsId reported back is the one passed in, not a value read from the
        // response.
        MineApi.cancelCollect(1, newsId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    iPresenter.m2pDeleteSuccess(newsId)
                } else {
                    iPresenter.m2pDeleteFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Transport errors and business failures both reach m2pDeleteFailure with only a
                // message.
                iPresenter.m2pDeleteFailure(strErrMsg)
            }

        })
    }

    override fun p2mAddCollect(newsId: String) {
        // Uses the same first argument as cancelCollect; on success it reports the newsId that was
        // passed in.
        MineApi.addCollect(1, newsId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    iPresenter.m2pAddSuccess(newsId)
                } else {
                    iPresenter.m2pAddFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // The failure path matches cancelCollect: only the message reaches the presenter.
                iPresenter.m2pAddFailure(strErrMsg)
            }

        })
    }
}
