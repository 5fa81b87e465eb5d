/*
 * Presents a news detail screen by forwarding view requests to its NewsDetailMVPModel and relaying
 * the model's m2p callbacks back to the view as p2v calls. Loading is shown before the detail
 * load, and before adding or removing a bookmark, and most callbacks hide it again. Paged detail
 * results are cached to NewsCacheDao off the main thread. All view calls go through getView()?, so
 * callbacks arriving with no view are silently dropped.
 */
package com.evretra.bls.market.news.common

import com.evretra.bls.market.news.normal.NewsDetailF10ListBean
import com.evretra.bls.market.news.normal.NewsDetailListBean
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.news.NewsCacheDao
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.task.SimpleTask
import java.util.Date

class NewsDetailMVPPresenter(view: NewsDetailMVPContract.IView) :
    ImpBasePresenter2<NewsDetailMVPContract.IView>(view),
    NewsDetailMVPContract.IPresenter {

    /**
     * Built with this presenter, so the model's results come back through the m2p overrides below.
     */
    val model = NewsDetailMVPModel(this)

    //添加/删除新闻收藏
    @CheckLogin
    override fun v2pAddCollect(id: String, isCollect: Boolean) {
        // Not logged in jumps to login and returns before the loading indicator is shown, so no
        // loading state is left open.
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0)
            return
        }
        getView()?.p2vShowLoading()
        // True adds a bookmark and false removes it; the matching success callbacks report true or
        // false to the view.
        when (isCollect) {
            true -> model.p2mAddCollect(id)
            false -> model.p2mCancelCollect(id)
        }
    }

    override fun v2pInitData(bean: MarketNewsBean) {
        getView()?.p2vShowLoading()
        model.p2mGetDetail(bean.newsId, bean.optType, bean.stockId)
    }

    override fun m2pGetNewsSuccess(bean: MarketNewsBean) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowData(bean)
    }

    override fun m2pGetNewsNetError(isServerError: Boolean, strErrMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowNetErr(isServerError)
    }

    override fun m2pGetNewsSuccess(bean: NewsDetailListBean, position: Int) {
        getView()?.p2vHideLoading()
        // Position 0 replaces the whole list, while any other position shows only the first item;
        // an empty list there shows nothing.
        if (position == 0) {
            getView()?.p2vShowDataList(bean.quotesNewsDetailModelList)
        } else if (bean.quotesNewsDetailModelList.isNotEmpty()) {
            getView()?.p2vShowData(bean.quotesNewsDetailModelList.first())
        }
        // Cached even when nothing was shown, so an empty list just saves nothing.
        saveCache(bean.quotesNewsDetailModelList)
    }


    private fun saveCache(list: List<MarketNewsBean>) {
        // Each bean is saved separately on a background task, so a failing save may leave earlier
        // beans stored.
        SimpleTask.runInBackground {
            for (bean in list) {
                NewsCacheDao.save(bean)
            }
        }
    }

    override fun m2pGetNewsNetError(isServerError: Boolean, strErrMsg: String?, position: Int) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowNetErr(isServerError)
    }

    override fun m2pGetNewsF10Success(bean: NewsDetailF10ListBean, isMore: Boolean) {
        getView()?.p2vHideLoading()
        // A null detail list is treated as empty; with isMore false the view then gets an empty
        // list.
        val list = bean.detailModelList ?: emptyList()
        if (!isMore) {
            getView()?.p2vShowDataList(list)
        } else if (list.isNotEmpty()) {
            getView()?.p2vShowData(list.first())
        }
    }

    /**
     * Does not hide loading, since getKLineData never shows it.
     */
    override fun m2pGetKlineSuccess(bean: HistoryReturnBean) {
        getView()?.p2vGetKlineSuccess(bean)
    }

    override fun m2pGetKlineFailure(statusBean: HttpStatusBean) {
        //k线数据获取失败无需处理
    }

    override fun m2pAddFailure(strErrMsg: String?) {
        getView()?.p2vHideLoading()
        // The server message may be null and is passed on unchanged.
        getView()?.p2vShowMessage(strErrMsg)
    }

    override fun m2pAddSuccess(newsId: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vCollectOperationSuccess(newsId, true)
    }

    override fun m2pDeleteFailure(strErrMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(strErrMsg)
    }

    override fun m2pDeleteSuccess(newsId: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vCollectOperationSuccess(newsId, false)
    }

    override fun getKLineData(stockInfo: MarketNewsBean.StockInfo) {
        val bean = MarketKlineReqBean()
        // Today's date is formatted as an eight-digit yyyyMMdd number; the !! throws if date2Str
        // returns null.
        val setData = DateUtils.date2Str(Date().time, "yyyyMMdd")!!.toLong()
        bean.setBeginDate(setData)
        bean.setBeginTime(-1)
        bean.marketType = stockInfo.marketType
        bean.symbol = stockInfo.symbol
        bean.setPeiod(0)
        bean.setPeriodNum(5)
        bean.size = 50
        model.p2mGetKline(bean)
    }

    override fun getDetail(newsId: String?, optType: String?, position: Int, stockId: String?) {
        // Unlike v2pInitData this shows no loading, though the result callbacks still hide it.
        model.p2mGetDetail(newsId, optType, position, stockId)

    }

    override fun v2pGetDetailF10(paramsBean: MarketF10NewsDetailParamsBean, isMore: Boolean) {
        model.p2mGetDetailF10(paramsBean, isMore)
    }

}
