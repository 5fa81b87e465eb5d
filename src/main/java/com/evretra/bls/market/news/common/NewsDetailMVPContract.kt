/*
 * Declares the three roles of the news detail screen's MVP layer: the model runs the network
 * requests, the presenter receives their results and the view's requests, and the view shows what
 * the presenter hands it. Results come back to the presenter through the m2p methods, the
 * presenter drives the view through the p2v methods, and the view calls the v2p methods. Success
 * and error callbacks come in pairs with and without a position: the paged detail request echoes
 * the position it was asked for, while the single, F10 and collect requests do not.
 */
package com.evretra.bls.market.news.common

import com.evretra.bls.market.news.normal.NewsDetailF10ListBean
import com.evretra.bls.market.news.normal.NewsDetailListBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

interface NewsDetailMVPContract {

    interface IModel : IBaseModel {
        //获取新闻详情
        fun p2mGetDetail(newsId: String?, optType: String, stockId: String?)

        //获取新闻详情
        fun p2mGetDetail(newsId: String?, optType: String?, position: Int, stockId: String?)

        //获取F10解读或公告
        fun p2mGetDetailF10(paramsBean: MarketF10NewsDetailParamsBean, isMore: Boolean)

        //取消收藏
        fun p2mCancelCollect(newsId: String)

        //添加收藏
        fun p2mAddCollect(newsId: String)

        //获取kline各种K数据
        fun p2mGetKline(bean: MarketKlineReqBean)

    }

    interface IView : IBaseView {
        fun p2vShowDataList(list: List<MarketNewsBean>)

        fun p2vShowData(bean: MarketNewsBean)

        fun p2vShowNetErr(isServerError: Boolean)

        /**
         * The body is empty by default, so views that never collect news need not override it.
         */
        fun p2vCollectOperationSuccess(newsId: String, isCollect: Boolean) {

        }

        /**
         * The body is empty by default, so only views that draw a K-line chart need to implement
         * it.
         */
        fun p2vGetKlineSuccess(bean: HistoryReturnBean?) {

        }

    }

    interface IPresenter : IBasePresenter {
        /**
         * Pairs with the paged model request; position tells the presenter which slot of the list
         * the page fills.
         */
        fun m2pGetNewsSuccess(bean: NewsDetailListBean, position: Int)

        fun m2pGetNewsF10Success(bean: NewsDetailF10ListBean, isMore: Boolean)

        /**
         * Pairs with the unpaged detail request that returns one bean.
         */
        fun m2pGetNewsSuccess(bean: MarketNewsBean)

        fun m2pGetNewsNetError(isServerError: Boolean, strErrMsg: String?)

        /**
         * Error counterpart of the positioned success callback, so a failed page can be matched to
         * its slot.
         */
        fun m2pGetNewsNetError(isServerError: Boolean, strErrMsg: String?, position: Int)

        fun m2pDeleteSuccess(newsId: String)

        fun m2pDeleteFailure(strErrMsg: String?)

        fun m2pAddSuccess(newsId: String)

        fun m2pAddFailure(strErrMsg: String?)

        /**
         * Mirrors the positioned model overload; optType may be null here, unlike the
         * three-argument model call.
         */
        fun getDetail(newsId: String?, optType: String?, position: Int, stockId: String?)

        fun v2pInitData(bean: MarketNewsBean)

        fun getKLineData(stockInfo: MarketNewsBean.StockInfo)

        fun v2pAddCollect(id: String, isCollect: Boolean)

        fun m2pGetKlineSuccess(bean: HistoryReturnBean)

        fun m2pGetKlineFailure(statusBean: HttpStatusBean)

        fun v2pGetDetailF10(paramsBean: MarketF10NewsDetailParamsBean, isMore: Boolean)
    }
}
