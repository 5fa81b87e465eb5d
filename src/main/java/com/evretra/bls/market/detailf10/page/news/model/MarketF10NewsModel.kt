/*
 * Fetches pages of news for a stock over HTTP and reports each outcome to the presenter given at
 * construction. Both methods turn the route bean's method and methodPath into a request carrying
 * stockId, pageSize and timestamp, then answer asynchronously through a SimpleCallBack. They
 * differ in page size and in which presenter callbacks they use. A route bean lacking either field
 * skips the request and reports the empty state.
 */
package com.evretra.bls.market.detailf10.page.news.model

import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.market.detailf10.page.news.presenter.MarketF10NewsMVP
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class MarketF10NewsModel constructor(private val presenter: MarketF10NewsMVP.IPresenter) :
    MarketF10NewsMVP.IModel {
    /**
     * Loads the first page: the parsed body goes to the presenter whole, and an empty body counts
     * as no data.
     */
    override fun p2mGetData(stockId: String, routeBean: MarketF10RouteBean, lastTimeStamp: Long) {
        // The request needs both fields, so a missing one goes straight to the empty callback
        // without any network call.
        if (routeBean.method == null || routeBean.methodPath == null) {
            presenter.m2pGetDataEmpty()
        } else {
            val requestMap = HashMap<String, Any>()
            requestMap["stockId"] = stockId
            // The first page asks for 20 items, while p2mGetDataMore asks for 21.
            requestMap["pageSize"] = 20
            requestMap["timestamp"] = lastTimeStamp

            RequestUtil.httpRequest(
                MarketF10Helper.initHttpRequestParam(
                    routeBean.method!!.toInt(),
                    routeBean.methodPath, requestMap
                ), object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel) {
                        if (returnModel.isSuccess) {
                            if (returnModel.bodyMessage.isNullOrEmpty()) {
                                presenter.m2pGetDataEmpty()
                            } else {
                                val bodyBean = BLJsonUtils.fromJson(
                                    returnModel.bodyMessage,
                                    MarketF10NewsPageBodyBean::class.java
                                )
                                presenter.m2pGetDataSuccess(bodyBean!!)
                            }
                        } else {
                            // A response that is not a success is always reported with
                            // isServerError set to true and the response message.
                            presenter.m2pGetDataError(true, returnModel.message)
                        }
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        presenter.m2pGetDataError(isServerError, strErrMsg)
                    }
                }
            )
        }
    }

    /**
     * Loads a further page; empty results become an empty list rather than the empty state.
     */
    override fun p2mGetDataMore(stockId: String, routeBean: MarketF10RouteBean, lastTimeStamp: Long) {
        // Unlike an empty body, a missing route still reports the empty state, not an empty list.
        if (routeBean.method == null || routeBean.methodPath == null) {
            presenter.m2pGetDataEmpty()
        } else {
            val requestMap = HashMap<String, Any>()
            requestMap["stockId"] = stockId
            requestMap["pageSize"] = 21
            requestMap["timestamp"] = lastTimeStamp

            RequestUtil.httpRequest(
                MarketF10Helper.initHttpRequestParam(
                    routeBean.method!!.toInt(),
                    routeBean.methodPath, requestMap
                ), object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel) {
                        if (returnModel.isSuccess) {
                            if (returnModel.bodyMessage.isNullOrEmpty()) {
                                presenter.m2pGetDataMoreSuccess(emptyList())
                            } else {
                                val bodyBean = BLJsonUtils.fromJson(
                                    returnModel.bodyMessage,
                                    MarketF10NewsPageBodyBean::class.java
                                )
                                // A body without pageDatas is passed on as an empty list, so the
                                // presenter never receives null.
                                presenter.m2pGetDataMoreSuccess(bodyBean.pageDatas ?: ArrayList())
                            }
                        } else {
                            presenter.m2pGetDataMoreError(true, returnModel.message)
                        }
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        presenter.m2pGetDataMoreError(isServerError, strErrMsg)
                    }
                }
            )
        }
    }
}
