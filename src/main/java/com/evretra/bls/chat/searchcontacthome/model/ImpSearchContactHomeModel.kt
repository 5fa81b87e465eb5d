/*
 * Implements the search screen's network calls. Search sends a callback-based request and forwards
 * its outcome to the presenter passed at construction. The two recommend fetches wrap callback
 * APIs in cancellable coroutines and return the raw ReturnModel, or null when the request fails.
 */
package com.evretra.bls.chat.searchcontacthome.model

import com.evretra.bls.chat.searchcontacthome.bean.SearchContactType
import com.evretra.bls.chat.searchcontacthome.contract.SearchContactHomeContract
import com.evretra.bls.uilib.chat.api.FXCommonApi
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Desc : 发现好友的model
 */
class ImpSearchContactHomeModel(private val iPresenter: SearchContactHomeContract.Presenter) : SearchContactHomeContract.Model {
    override fun p2vSearch(
        keyword: String,
        @SearchContactType searchContactType: Int,
        pageIndex: Int,
        countryCode: Int?
    ) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.searchUser, 2)
        // The country filter is added only when a code is given; null searches without it.
        countryCode?.run {
            httpRequestParam.addQuery("countryCode", this.toString())
        }
        httpRequestParam.addQuery("pageIndex", pageIndex.toString())
        // Page size is fixed at 20; pageIndex chooses which page of that size comes back.
        httpRequestParam.addQuery("pageSize", "20")
        httpRequestParam.addQuery("searchKey", keyword)
        httpRequestParam.addQuery("searchType", searchContactType.toString())
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            // The keyword is handed back together with the raw result.
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pSearchSuccess(returnModel, keyword)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pSearchFail(isServerError, errCode, strErrMsg)
            }
        })
    }

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun p2vGetRecommendUserList(): ReturnModel? {
        // Bridges the callback into a suspend call: tryResume yields a token only while the
        // continuation is still active, and completeResume then delivers the value. After
        // cancellation or an earlier resume the token is null, and the callback does nothing. Both
        // calls are internal coroutine APIs, which is why the opt-in is needed.
        return suspendCancellableCoroutine { cont ->
            FXCommonApi.getRecommendUserList(true, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    cont.tryResume(returnModel)?.let { cont.completeResume(it) }
                    cont.tryResume(returnModel)?.let { cont.completeResume(it) }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // Errors resume with null and drop the code and message, so callers cannot
                    // tell a failure from a success that delivered a null model.
                    cont.tryResume(null)?.let { cont.completeResume(it) }
                }
            })
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun p2vGetRecommendGroupList(): ReturnModel? {
        return suspendCancellableCoroutine { cont ->
            FXCommonApi.getRecommendGroupList(object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    cont.tryResume(returnModel)?.let { cont.completeResume(it) }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    cont.tryResume(null)?.let { cont.completeResume(it) }
                }
            }, size = 2)
        }
    }

}
