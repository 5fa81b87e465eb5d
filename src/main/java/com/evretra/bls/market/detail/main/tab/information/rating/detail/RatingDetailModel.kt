/*
 * Builds and sends the network requests behind the rating detail screen, and turns each response
 * into one presenter callback. Detail fetches go through RequestUtil with id, page size and
 * news-flag queries, and come back parsed as either a refresh or a load-more. Favorite changes go
 * through MineApi and count as successful only on one specific sub-code.
 */
package com.evretra.bls.market.detail.main.tab.information.rating.detail

import android.text.TextUtils
import com.evretra.bls.market.detail.main.tab.information.rating.RatingDetailBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class RatingDetailModel(
    private val presenter: RatingDetailContract.IPresenter
) : RatingDetailContract.IModel {
    override fun getRatingDetail(id: String, isOneDetail: Boolean, includeReqNews: Boolean) {
        val requestParam: HttpRequestParam = HttpRequestParam(
            CurLocales.instance().API.News.getRatingDetailPageById,
            2
        )
        requestParam.addQuery("id", id)
        // A single-detail view asks for one item and otherwise pages of 20 are requested. The
        // presenter uses the same 20 to decide whether another page may exist.
        requestParam.addQuery("pageSize", if(isOneDetail) "1" else "20")
        requestParam.addQuery("includeReqNews", if(includeReqNews) "1" else "0")
        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val ratingDetailBean: RatingDetailBean? =
                        BLJsonUtils.fromJson(returnModel.bodyMessage, RatingDetailBean::class.java)
                    // Only the first request includes news, so isMore is its inverse. Init sends
                    // true and gets a refresh; loadMore sends false and gets an append. If parsing
                    // returns null, the non-null assertion throws here.
                    presenter.getRatingDetailSuccess(ratingDetailBean!!, !includeReqNews)
                } else {
                    // A reply that arrives but is not marked successful is reported as a
                    // non-server error.
                    presenter.getRatingDetailFail(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getRatingDetailFail(isServerError)
            }
        })
    }

    override fun addCollect(id: String) {
        MineApi.addCollect(
            4,
            id,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Only this exact sub-code counts as added. Any other sends the server message
                    // to the presenter, which shows it to the user.
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        presenter.m2pAddSuccess(id)
                    } else {
                        presenter.m2pAddFailure(returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pAddFailure(strErrMsg)
                }
            })
    }

    override fun delCollect(id: String) {
        MineApi.cancelCollect(
            4,
            id,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Same sub-code check as adding: any other value sends the server message to
                    // the presenter.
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
