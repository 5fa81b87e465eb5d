/*
 * Requests a stock's rating details from the server, flattens the response into a list of rating
 * entries, and sends add or cancel collect requests by id. Every request answers asynchronously
 * through a callback on the presenter passed in: a success callback when the sub code matches the
 * success value, and a failure callback otherwise or on a network error. The presenter supplies
 * the paging cursor and flags on each call.
 */
package com.evretra.bls.market.detailf10.page.analysis.ratingtw

import android.text.TextUtils
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.market.detailf10.bean.MarketF10RatingDetailBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class RatingDetailModel(private val presenter: RatingDetailF10Contract.IPresenter) : RatingDetailF10Contract.IModel {
    override fun getRatingDetailF10(
        id: String,
        paramsBean: MarketF10NewsDetailParamsBean?,
        isOneDetail: Boolean,
        includeReqNews: Boolean
    ) {
        // Without params there is no stock or market to query, so no request is sent and the
        // presenter gets no callback.
        if (paramsBean == null) return
        val httpParams = hashMapOf<String, Any>()
        httpParams["stockId"] = paramsBean.stockId
        httpParams["marketId"] = paramsBean.marketId
        httpParams["id"] = id
        // Single-detail mode asks for one entry, while list mode asks for pages of 20, the size
        // the presenter checks to decide whether more pages exist.
        httpParams["pageSize"] = if (isOneDetail) {
            "1"
        } else {
            "20"
        }
        // The flag is true only for the first load, so its negation is passed as isMore below and
        // later pages are appended rather than replacing the list.
        httpParams["includeReqNews"] = if (includeReqNews) "1" else "0"
        RequestUtil.httpRequest(MarketF10Helper.initHttpRequestParam(paramsBean.method, paramsBean.methodPath, httpParams), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketF10RatingDetailBean::class.java)
                    val list = arrayListOf<RatingBean>()
                    // Each entry's stock list arrives beside its rating info, so it is copied onto
                    // the rating before the rating alone is kept in the flat list.
                    bean.detailModelList.forEach {
                        it.ratingInfo.stockModelList = it.stockModelList
                        list.add(it.ratingInfo)
                    }
                    presenter.getRatingDetailSuccess(list, !includeReqNews)
                } else {
                    // A reply with any other sub code is reported as not being a server error.
                    presenter.getRatingDetailFail(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.getRatingDetailFail(isServerError)
            }
        })
    }

    override fun addCollect(id: String) {
        MineApi.addCollect(4, id, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    presenter.m2pAddSuccess(id)
                } else {
                    // The reply's message is passed as is, so the failure text shown depends on
                    // what the server sent.
                    presenter.m2pAddFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pAddFailure(strErrMsg)
            }
        })
    }

    override fun delCollect(id: String) {
        MineApi.cancelCollect(4, id, object : SimpleCallBack() {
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

}
