/*
 * Sits between the view and the model: requests go straight to a HotStockListModel that is built
 * with this presenter as its callback, and results reach the view only while getView() returns
 * one.
 */
package com.evretra.bls.market.marketmain.stock.hot_list

import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class HotStockListPresenter(view: HotStockListContract.IView) :
    ImpBasePresenter2<HotStockListContract.IView>(view),
    HotStockListContract.IPresenter {

    private val model = HotStockListModel(this)

    override fun getHotStockList(marketId: String, type: String?, sortBy: String?, sortOrder: Int?) {
        model.getHomeStocksByType(marketId, type, sortBy, sortOrder)
    }

    override fun getHotStockListResult(dataList: MutableList<StockBean>, code: String?) {
        getView()?.showHotStockList(dataList, code)
    }
}
