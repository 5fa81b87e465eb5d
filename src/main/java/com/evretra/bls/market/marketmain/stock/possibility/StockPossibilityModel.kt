/*
 * Fetches the top recommended list, the market overview and heatmap sectors over HTTP, and reports
 * each result asynchronously to the presenter given at construction. Each request treats only a
 * success subCode as data, and parses the body into beans. Any other subCode, and any transport
 * error, becomes the matching error callback. Only the overview is cached: successful responses
 * are stored per market, and that cached copy is served when a later overview request fails with
 * onError.
 */
package com.evretra.bls.market.marketmain.stock.possibility

import android.text.TextUtils
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * The presenter is the only output channel, and every outcome reaches it through an m2p call from
 * a network callback.
 */
class StockPossibilityModel(private val presenter: StockHomeContract.IPresenter):StockHomeContract.IModel {

    override fun p2mGetHomeTopRecommendApp(marketId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getHomeTopRecommendApp, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only this exact subCode counts as success, and any other code is reported with
                // isServerError false and a null message.
                if (TextUtils.equals("1000000", returnModel.subCode)){
                    // A null parse result becomes an empty list, so the presenter always receives
                    // a non-null list.
                    val dataList= BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)?: arrayListOf()
                    presenter.m2pGetHomeTopRecommendAppSuccess(dataList)
                }else{
                    presenter.m2pGetHomeTopRecommendAppError(false,null)
                }
            }
            override fun onError(
                isServerError: Boolean,
                errCode: Int,
                strErrMsg: String?
            ) {
                presenter.m2pGetHomeTopRecommendAppError(isServerError,strErrMsg)
            }
        })
    }

    override fun p2mGetMarketOverview(marketId: String) {

        val param = HttpRequestParam(CurLocales.instance().API.Market.marketOverview, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals("1000000", returnModel.subCode)){
                    val bean= BLJsonUtils.fromJson(returnModel.bodyMessage, MarketOverviewBean::class.java)
                    // The bean is stamped before it is delivered and before it is serialized, so
                    // the stored copy is taken after updateTime is set.
                    bean.updateTime= System.currentTimeMillis()
                    presenter.m2pMarketOverviewSuccess(bean)
                    //save to db
                    SimpleTask.runInBackground {
                        CacheDao.save(CacheBean(CacheBean.getMarketOverviewCacheKey(marketId),bean.toJson()))
                    }
                }else{
                    presenter.m2pMarketOverviewError(false,null)
                }
            }
            // Only transport errors use the cache fallback, and a non-success subCode at the
            // success branch reports an error without consulting the cache.
            override fun onError(
                isServerError: Boolean,
                errCode: Int,
                strErrMsg: String?
            ) {

                // This cache read runs on whichever thread delivers the callback, not on a
                // background task.
                val json= CacheDao.find(CacheBean.getMarketOverviewCacheKey(marketId))
                if (json.isNullOrBlank()){
                    presenter.m2pMarketOverviewError(isServerError,strErrMsg)
                }else{
                    try {
                        presenter.m2pMarketOverviewSuccess(BLJsonUtils.fromJson(json, MarketOverviewBean::class.java))
                    }catch (ex:Exception){
                        presenter.m2pMarketOverviewError(isServerError,strErrMsg)
                    }
                }
            }
        })
    }

    override fun p2mGetHeatMapDetail(filterBean: HeatmapFilterBean) {
        MarketApi.getHeatMapDetail(filterBean,object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // The success test here goes through the isSubCodeSuccess helper instead of
                // comparing the literal subCode.
                if (returnModel.isSubCodeSuccess()) {
                    val result = BLJsonUtils.fromJsonToList(
                        returnModel.bodyMessage,
                        StockSectorBean::class.java
                    ) ?: arrayListOf()
                    presenter.m2pGetHeatmapDetailSuccess(result)
                }else{
                    presenter.m2pGetHeatmapDetailFail(false,null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetHeatmapDetailFail(isServerError,strErrMsg)
            }
        })
    }
}
