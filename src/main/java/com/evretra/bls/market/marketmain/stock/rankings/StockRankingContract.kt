/*
 * Declares the view, model and presenter interfaces for a paged stock ranking list. IModel takes
 * the query inputs and snapshot ids, and IPresenter exposes user actions plus result and error
 * callbacks. IView receives first-page and further-page lists, snapshots, errors and the hasMore
 * flag.
 */
package com.evretra.bls.market.marketmain.stock.rankings

import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.market.entity.MarketStockValueBean

interface StockRankingContract {
    /**
     * Errors carry two flags, so a server failure can be told apart from others and a first load
     * from a later one.
     */
    interface IView : IBaseView {
        /**
         * 显示错误
         */
        fun showError(isServerError: Boolean, isFirst: Boolean)

        /**
         * 显示根据类型获取的股票列表
         */
        fun showStocksByType(dataList: List<StockBean>)

        /**
         * 显示加载更多的股票列表
         */
        fun showStocksByTypeMore(dataList: List<StockBean>)

        /**
         * 更新快照数据
         */
        fun updateSnapshot(dataList: List<MarketStockValueBean>)

        /**
         * 是否可以加载更多数据
         */
        fun hasMore(hasMore: Boolean)
    }

    /**
     * sortBy and sortOrder are nullable, so a list request can omit sorting, while pageIndex is
     * always required.
     */
    interface IModel : IBaseModel {
        /**
         * 根据type获取股票列表
         */
        fun getHomeStocksByType(marketId: String, type: String, pageIndex: Int, sortBy: Int?, sortOrder: Int?)

        /**
         * 请求快照数据
         */
        fun postSnapshotByIds(ids: List<String>)
    }

    /**
     * Unlike IView and IModel, this interface extends no base interface.
     */
    interface IPresenter {

        /**
         * 初始化数据
         */
        fun init(marketId: String, type: String)

        /**
         * 下拉刷新
         */
        fun onRefresh()

        /**
         * 加载更多
         */
        fun onLoadMore()

        /**
         * 排序
         */
        fun sort(sortBy: Int, sortType: Int)

        /**
         * 请求快照数据
         */
        fun postSnapshotByIds(ids: List<String>)

        fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>)

        //获取列表数据成功
        fun getStockListResult(dataList: List<StockBean>, pageIndex: Int)

        //获取列表数据错误
        fun getStockListError(isServerError: Boolean, pageIndex: Int)
    }
}
