/*
 * Routes the constituent tab between the view and ConstituentModel, and keeps its own list of the
 * rows it has handed to the view. mainType "109" selects a single unpaged contract-related list.
 * Any other type pages through component stocks, with a counter holding the next page to ask for,
 * and each result decides whether load-more stays on. Page 1 results replace the stored list and
 * later pages append to it. A failure on page 1 is shown as an error, and snapshot results pass
 * straight through to the view.
 */
package com.evretra.bls.market.detail.main.tab.constituent

import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * ***************************************************************
 *
 * @Description: 指数构成等逻辑交互类
 * ****************************************************************
 */

class ConstituentPresenter(view: ConstituentMVP.IView) : ImpBasePresenter2<ConstituentMVP.IView>(view), ConstituentMVP.IPresenter {

    private val model = ConstituentModel(this)
    //请求数据的页码
    private var pageIndex = 1

    //数据源拷贝
    private val sources:MutableList<MarketStockValueBean> = mutableListOf()

    override fun v2pInitData(stockId: String, mainType: String) {
        if (mainType == "109") {
            model.p2mGetContractRelated(stockId)
        } else {
            pageIndex = 1
            // Post-increment requests page 1 and leaves the counter at 2, so the first loadMore
            // asks for page 2.
            model.p2mGetComponentStocks(stockId, pageIndex++)
        }
    }

    override fun loadMore(stockId: String, mainType: String) {
        if (mainType == "109") {
            model.p2mGetContractRelated(stockId)
        } else {
            model.p2mGetComponentStocks(stockId, pageIndex++)
        }
    }

    /**
     * 获取成功数据
     * @param list 数据
     * @param pageIndex 页码
     */
    override fun m2pGetComponentStocksSuccess(list: List<MarketStockValueBean>, pageIndex: Int) {
        if (pageIndex == 1) {
            view?.showComponentStocks(list)
            sources.clear()
            sources.addAll(list.toMutableList())
        } else {
            view?.showMoreComponentStocks(list)
            sources.addAll(list.toMutableList())
        }

        //设置分页是否可用
        view?.enableMore(list.size >= 20)
    }

    /**
     * 获取数据失败
     */
    override fun m2pGetComponentStocksFail(isServerError: Boolean, pageIndex: Int) {
        //如果是第一页失败就当做请求失败
        if (pageIndex == 1) {
            m2pGetDataError(isServerError)
        } else {
            // A later page keeps the rows already shown: load-more ends, and the next one asks for the failed page again.
            this.pageIndex = pageIndex
            view?.enableMore(true)
        }
    }

    /**
     * 获取数据成功
     * @param beans
     */
    override fun m2pGetDataSuccess(beans: List<MarketStockValueBean>) {
        view?.p2vShowData(beans)
        view?.enableMore(false)
        sources.clear()
        sources.addAll(beans.toMutableList())
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        view?.p2vShowError(isServerError)
    }

    /**
     * 请求快照数据
     * @param ids 产品stockId集合
     */
    override fun postSnapshotByIds(ids: List<String>) {
        if (ids.isNotEmpty()) {
            model.postSnapshotByIds(ids)
        }
    }

    /**
     * 快照数据请求成功
     */
    override fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>) {
        view?.updateSnapshot(dataList)
    }

    /**
     * 获取数据源拷贝
     */
    override fun getSources(): MutableList<MarketStockValueBean> {
        // Returns a new list holding the same bean objects, so callers can add or remove rows
        // without changing sources.
        return sources.toMutableList()
    }
}
