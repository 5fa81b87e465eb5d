/*
 * Fetches news pages for a stock through NewsApi and hands the parsed results to the presenter.
 * Two endpoints each have a first-page call and a load-more call. Every callback parses the body
 * as ApiPageBean of MarketNewsBean and turns a missing page into an empty list. First-page results
 * go to m2pGetListSuccess or m2pGetListFail; load-more results go to m2pGetMoreListSuccess or
 * m2pGetMoreListFail. The presenter has to treat these callbacks as the only route back, since no
 * method returns data.
 */
package com.evretra.bls.market.detail.main.tab.information.news

import android.text.TextUtils
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.bls.uilib.module.news.entity.IndexNewsRequest
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class ImpNewsListModel(val presenter: INewsListContract.INewsListPresenter) :
    INewsListContract.INewsListModel {


    /**
     * Requests the first page with zero in the timestamp slot that p2mGetMoreList fills with its
     * cursor, and a page size of 20.
     */
    override fun p2mGetList(id: String) {
        NewsApi.findQuotesNewsByStockId(id, 0, 20,
            object : SimpleCallBack() {

                override fun onSuccess(returnModel: ReturnModel) {
                    // Only this exact sub-code string counts as success; any other reply, even
                    // with a body, goes to the failure callback with the server message.
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        val apiPageBean = BvGsonParse.GSON.fromJson(
                            returnModel.bodyMessage,
                            object : TypeToken<ApiPageBean<MarketNewsBean?>?>() {}.type
                        ) as ApiPageBean<MarketNewsBean>?
                        val list = if (apiPageBean?.pageDatas == null) {
                            ArrayList()
                        } else apiPageBean.pageDatas
                        presenter.m2pGetListSuccess(list!!)
                    } else {
                        presenter.m2pGetListFail(returnModel.message!!)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetListFail(strErrMsg)
                }
            })
    }

    override fun p2mGetMoreList(stockId: String, lastTimeStamp: Long) {
        // Asks for 21 rows from the last timestamp; the presenter drops the first returned row, so
        // a full reply still leaves 20.
        NewsApi.findQuotesNewsByStockId(stockId, lastTimeStamp, 21,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        val apiPageBean = BvGsonParse.GSON.fromJson(
                            returnModel.bodyMessage,
                            object : TypeToken<ApiPageBean<MarketNewsBean?>?>() {}.type
                        ) as ApiPageBean<MarketNewsBean>?
                        val list = if (apiPageBean?.pageDatas == null) {
                            ArrayList()
                        } else apiPageBean.pageDatas
                        presenter.m2pGetMoreListSuccess(list!!)
                    } else {
                        presenter.m2pGetMoreListFail(returnModel.message)
                    }
                }

                // Transport errors end in the same failure callback as a non-success sub-code, so
                // the presenter cannot tell them apart.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetMoreListFail(strErrMsg)
                }
            })
    }

    override fun getNewsPageOrderByTimeDesc(id: String) {
        // The index variant builds its request with size 20 and leaves the timestamp unset for the
        // first page.
        NewsApi.getNewsPageOrderByTimeDesc(IndexNewsRequest(id, 20), object : SimpleCallBack() {

            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val apiPageBean = BvGsonParse.GSON.fromJson(
                        returnModel.bodyMessage,
                        object : TypeToken<ApiPageBean<MarketNewsBean?>?>() {}.type
                    ) as ApiPageBean<MarketNewsBean>?
                    val list = if (apiPageBean?.pageDatas == null) {
                        ArrayList()
                    } else apiPageBean.pageDatas
                    presenter.m2pGetListSuccess(list!!)
                } else {
                    presenter.m2pGetListFail(returnModel.message!!)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // This override takes a nullable message and passes an empty string in its place,
                // because the first-page failure callback needs a non-null value.
                presenter.m2pGetListFail(strErrMsg ?: "")
            }
        })
    }

    override fun getNewsPageOrderByTimeDescMore(stockId: String, lastTimeStamp: Long) {
        // The timestamp is set after construction because the constructor shown takes only the id
        // and size; 21 rows again lets the presenter drop one.
        val request = IndexNewsRequest(stockId, 21)
        request.timestamp = lastTimeStamp
        NewsApi.getNewsPageOrderByTimeDesc(request, object : SimpleCallBack() {

            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val apiPageBean = BvGsonParse.GSON.fromJson(
                        returnModel.bodyMessage,
                        object : TypeToken<ApiPageBean<MarketNewsBean?>?>() {}.type
                    ) as ApiPageBean<MarketNewsBean>?
                    val list = if (apiPageBean?.pageDatas == null) {
                        ArrayList()
                    } else apiPageBean.pageDatas
                    // The list is passed as mutable because m2pGetMoreListSuccess removes its
                    // first element.
                    presenter.m2pGetMoreListSuccess(list!!)
                } else {
                    presenter.m2pGetMoreListFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetMoreListFail(strErrMsg ?: "")
            }
        })
    }

}
