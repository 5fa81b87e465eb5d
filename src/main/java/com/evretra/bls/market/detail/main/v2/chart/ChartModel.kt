/*
 * Fetches data for the chart detail screen over the network and hands each result to the presenter
 * given to the constructor. Each method starts one request on its own, keeps no state besides that
 * presenter, and answers later through the presenter's callbacks. Most requests count as
 * successful when subCode equals "1000000". The indicator request instead counts as successful
 * when its body parses. Both news requests report through the same related-news callback and turn
 * every failure into an empty list. The snapshot request also writes its results into the shared
 * MarketHelper cache before the presenter sees them.
 */
package com.evretra.bls.market.detail.main.v2.chart

import android.text.TextUtils
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.main.model.ImpBaseMarketDetailModel
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.detail.main.v2.view.ContractInfoBean
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.bls.uilib.module.news.entity.IndexNewsRequest
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.Gson
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * The same presenter is passed to the base model and kept as iPresenter, the one receiver of every
 * result below.
 */
class ChartModel(private val iPresenter: ChartDetailMVP.IPresenter) : ImpBaseMarketDetailModel(iPresenter), ChartDetailMVP.IModel {

    override fun  p2mGetSnapshot(stockId: String) {
        // Only one id goes into the request list, and list[0] below is taken as that stock's
        // value.
        val body = BLJsonUtils.toJson(MarketSnapshotRequestBean(mutableListOf(stockId),true))
        MarketApi.postSnapshotByIds(body, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list: MutableList<MarketStockValueBean>? = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    // A missing or empty list is reported as failure with code "-1" and a localized
                    // message, so list[0] below is only read when at least one bean exists.
                    if (list.isNullOrEmpty()) {
                        iPresenter.m2pGetDetailFail("-1",
                                BLResUtils.getString(R.string.market_require_fail))
                    } else {
                        for (bean: MarketStockValueBean in list) {
                            // Sets push to false on every returned bean before the list reaches
                            // MarketHelper.
                            bean.setPush(false)
                        }
                        // The whole list goes into the shared cache, though only its first bean
                        // reaches the presenter.
                        MarketHelper.getInstance().updataValueByApi(list)
                        val bean: MarketStockValueBean = list[0]
                        iPresenter.m2pGetDetailSuccess(bean)
                    }
                } else {
                    // The server's own subCode and message are passed through unchanged.
                    iPresenter.m2pGetDetailFail(returnModel.subCode, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Transport failures use a separate callback that carries the isServerError flag
                // and drops errCode.
                iPresenter.m2pGetDetailNetError(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mGetRelatedNews(id: String) {
        // Asks for five items for this stock; the 0L argument is passed as it stands.
        NewsApi.findQuotesNewsByStockId(id, 0L, 5, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any subCode other than the success code delivers an empty list.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The TypeToken subclass keeps the generic ApiPageBean<MarketNewsBean> type
                    // for Gson. A null page or null pageDatas becomes an empty list.
                    val page = Gson().fromJson<ApiPageBean<MarketNewsBean>?>(returnModel.bodyMessage, RelatedNewsPageTypeToken().type)
                    val list: MutableList<MarketNewsBean> = page?.pageDatas ?: ArrayList()
                    iPresenter.m2pGetRelatedNewsSuccess(list)
                } else {
                    iPresenter.m2pGetRelatedNewsSuccess(ArrayList())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Network errors also end as an empty list, so the presenter never receives a news
                // failure.
                iPresenter.m2pGetRelatedNewsSuccess(ArrayList())
            }
        })
    }

    /**
     * Fetches the five newest items, not tied to any stock. It reports through the related-news
     * callback, so the presenter cannot tell which of the two news requests produced a list.
     */
    override fun getNewsPageOrderByTimeDesc() {
        val req = IndexNewsRequest("", 5)
        // The timestamp is the current time in milliseconds when the request is built.
        req.timestamp = DateUtils.getMills()
        NewsApi.getNewsPageOrderByTimeDesc(req,object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // Parses with the shared BvGsonParse instance rather than a new Gson, and uses
                    // its own type token.
                    val page = BvGsonParse.getGSON().fromJson<ApiPageBean<MarketNewsBean>?>(returnModel.bodyMessage, NewsPageOrderByTimeDescTypeToken().type)
                    val list: MutableList<MarketNewsBean> = page?.pageDatas ?: ArrayList()
                    iPresenter.m2pGetRelatedNewsSuccess(list)
                } else {
                    iPresenter.m2pGetRelatedNewsSuccess(ArrayList())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetRelatedNewsSuccess(ArrayList())
            }
        })
    }

    override fun p2mGetAnalystRating(stockId: String) {
        // Takes a plain CallBack, so onCompleted has to be overridden; it does nothing here.
        MarketApi.getRatingAnalyst(stockId, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val info = BLJsonUtils.fromJson(returnModel.bodyMessage, AnalystRatingInfo::class.java)
                    iPresenter.m2pGetAnalystSuccess(info)
                } else {
                    // A non-success subCode is reported with isServerError set to true and the
                    // server's message.
                    iPresenter.m2pGetAnalystFailure(true, returnModel.message)
                }
            }

            override fun onCompleted() {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetAnalystFailure(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mGetContractInfo(stockId: String) {
        // The endpoint comes from the current locale's API configuration.
        val url: String = CurLocales.instance().API.Market.getContractInfo
        val requestParam = HttpRequestParam(url, 2)
        // The stock id travels as the query parameter stockId.
        requestParam.addQuery("stockId", stockId)
        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, ContractInfoBean::class.java)
                    iPresenter.m2pGetContractInfoSuccess(bean!!)
                } else {
                    // A non-success subCode is reported as not a server error, and no message is
                    // passed.
                    iPresenter.m2pGetContractInfoError(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetContractInfoError(isServerError)
            }

        })
    }

    override fun p2mGetAnnouncementsF10(stockId: String) {

        val url: String = CurLocales.instance().API.Market.getAnnouncementsF10
        val requestParam = HttpRequestParam(url, 2)
        requestParam.addQuery("stockId", stockId)
        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a success subCode reaches the presenter; no other outcome, including
                // onError, reports anything.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, AnnouncementF10Bean::class.java)
                    iPresenter.getAnnouncementsSuccess(list!!)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }

    override fun getIndicatorForm(stockId: String, symbol: String, period: Int) {

        // The URL joins quoteAnalysisHost, the prefix Helper gives for this stock and
        // "/api/indicators". For example, host "h" with prefix "p" gives "h/p/api/indicators".
        val url: String = CurLocales.instance().API.getCurHost().quoteAnalysisHost + "/" + Helper.quoteAnalysisPrefix(stockId) + "/api/indicators"
        val requestParam = HttpRequestParam(url, 1)
        requestParam.addBody("symbol", symbol)
        requestParam.addBody("period", period.toString())
        // The market type is read from MarketHelper's cached bean. If the stock is not cached,
        // null is sent as market_type.
        val bean = MarketHelper.getInstance().getDataBean(stockId)
        requestParam.addBody("market_type", bean?.marketType)

        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // No subCode check is made here. Any body that parses to a non-null bean counts as
                // success; otherwise the failure carries isServerError false and the server's
                // message.
                val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketTechniqueDataBean::class.java)
                if (bean != null) {
                    iPresenter.getIndicatorFormSuccess(bean)
                } else {
                    iPresenter.getIndicatorFormFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Network errors pass on the isServerError flag and the message, and drop errCode.
                iPresenter.getIndicatorFormFail(isServerError, strErrMsg)
            }
        })

    }

}
