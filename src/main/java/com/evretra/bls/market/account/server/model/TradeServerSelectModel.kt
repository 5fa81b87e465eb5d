/*
 * Sends the three trade-server HTTP requests and reports each outcome to the presenter through its
 * m2p callbacks. Each call builds a request from the current locale's API paths and runs it
 * through RequestUtil with a SimpleCallBack. A reply counts as success only when its sub-code
 * check passes. Nothing is returned; results arrive only through the callbacks.
 */
package com.evretra.bls.market.account.server.model

import com.evretra.bls.market.account.server.contract.TradeServerSelectContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeServerSelectModel(private val presenter: TradeServerSelectContract.IPresenter): TradeServerSelectContract.IModel {

    override fun p2mGetNT4Data(platform: Int) {
        val request = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getHostServerList, 2)
        request.addQuery("size", "5")
        request.addQuery("platform", platform.toString())
        RequestUtil.httpRequest(request, object: SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    val data = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, TradeServerNT4Bean::class.java)
                    presenter.m2pGetNT4DataSuccess(data)
                    return
                }
                // A reply whose sub-code fails is reported as a non-server error carrying the
                // reply's message.
                presenter.m2pGetNT4DataFail(false, returnModel.message)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // With no error text the code itself becomes the message, so errCode 500 with a
                // null text gives "500".
                presenter.m2pGetNT4DataFail(isServerError, strErrMsg ?: "$errCode")
            }
        })
    }

    override fun p2mSearchNT4Data(platform: Int, keyword: String) {
        val request = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.searchServerList, 2)
        request.addQuery("keyword", keyword)
        request.addQuery("platform", platform.toString())
        RequestUtil.httpRequest(request, object: SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    val data = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, TradeServerNT4Bean::class.java)
                    // The keyword goes back with the results, as it does on both failure paths.
                    presenter.m2pSearchNT4DataSuccess(data, keyword)
                    return
                }
                presenter.m2pSearchNT4DataFail(keyword)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Search failures of every kind report only the keyword; isServerError and the
                // error text are dropped.
                presenter.m2pSearchNT4DataFail(keyword)
            }
        })
    }

    override fun p2mGetCT4Data() {
        val request = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getCT4ServerList, 2)
        RequestUtil.httpRequest(request, object: SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // Unlike the NT4 calls, this body is one object whose serverAddrArray holds
                    // the nodes.
                    val bodyBean = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeServerCT4BodyBean::class.java)
                    // Only a non-null, non-empty array counts as success; a null or empty array
                    // falls through to a failure with isServerError false.
                    bodyBean.serverAddrArray?.let {
                        if (it.isNotEmpty()) {
                            presenter.m2pGetCT4DataSuccess(it)
                            return
                        }
                        presenter.m2pGetCT4DataFail(false, returnModel.message)
                        return
                    }
                    presenter.m2pGetCT4DataFail(false, returnModel.message)
                    return
                }
                presenter.m2pGetCT4DataFail(false, returnModel.message)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // As with the NT4 list, a null error text is replaced by the error code as a
                // string.
                presenter.m2pGetCT4DataFail(isServerError, strErrMsg ?: "$errCode")
            }
        })
    }
}
