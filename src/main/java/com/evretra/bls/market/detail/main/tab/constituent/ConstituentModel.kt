/*
 * Sends the constituent-tab network requests and turns each reply into a call on the presenter it
 * was built with. Component stocks are fetched one page of 20 rows at a time. The requested page
 * index travels through the callback, so the presenter can tell a first page from a later one.
 * Contract-related rows and snapshots come back as plain JSON lists. A reply is used only when its
 * subCode equals "1000000"; for the two data requests, any other reply or a transport error
 * becomes a failure call, while a snapshot request that does not succeed makes no presenter call.
 */
package com.evretra.bls.market.detail.main.tab.constituent

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * ***************************************************************
 *
 * @Description: 指数构成数据模型类
 * ****************************************************************
 */

class ConstituentModel(private val presenter: ConstituentMVP.IPresenter) : ConstituentMVP.IModel {

    /**
     * 成份股请求数据
     * @param stockId 产品stockId
     * @param pageIndex 页码
     */
    override fun p2mGetComponentStocks(stockId: String, pageIndex: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getComponentStocks, 2)
        param.addQuery("stockId", stockId)
        param.addQuery("pageSize", "20")
        param.addQuery("pageIndex", pageIndex.toString())

        // pageIndex is captured by the callback and passed back unchanged, so replies to
        // overlapping requests still report which page they belong to.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The body is a paged wrapper around a generic list; the TypeToken subclass
                    // keeps the ApiPageBean<MarketStockValueBean> type at runtime, which a plain
                    // class literal would lose to erasure.
                    val pageBean = BvGsonParse.getGSON().fromJson<ApiPageBean<MarketStockValueBean>>(returnModel.bodyMessage, ApiPageBeanTypeToken().type)
                    this@ConstituentModel.presenter.m2pGetComponentStocksSuccess(pageBean.pageDatas, pageIndex)
                } else {
                    // A non-matching subCode is reported with isServerError false, whereas onError
                    // forwards the flag it is given.
                    this@ConstituentModel.presenter.m2pGetComponentStocksFail(false, pageIndex)
                }

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                this@ConstituentModel.presenter.m2pGetComponentStocksFail(isServerError, pageIndex)
            }
        })
    }

    /**
     * 获取合约相关数据
     * @param stockId 产品stockId
     */
    override fun p2mGetContractRelated(stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getContractRelated, 2)
        param.addQuery("stockId", stockId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    this@ConstituentModel.presenter.m2pGetDataSuccess(list!!)
                } else {
                    this@ConstituentModel.presenter.m2pGetDataError(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                this@ConstituentModel.presenter.m2pGetDataError(isServerError)
            }
        })
    }

    /**
     * 查看快照接口
     */
    override fun postSnapshotByIds(ids: List<String>) {
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)), object : SimpleCallBack() {

            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    presenter.getSnapshotDataSuccess(list!!)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }
        })
    }
}
