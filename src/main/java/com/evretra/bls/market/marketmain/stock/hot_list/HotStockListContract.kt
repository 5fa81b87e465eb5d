/*
 * Declares the MVP contract for the hot stock list: the presenter asks the model to fetch stocks
 * by market and type, and the model answers through getHotStockListResult, which the presenter
 * hands on to the view's showHotStockList.
 */
package com.evretra.bls.market.marketmain.stock.hot_list

import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface HotStockListContract {

    interface IModel : IBaseModel {
        fun getHomeStocksByType(marketId: String, type: String?, sortBy: String?, sortOrder: Int?)
    }

    interface IView : IBaseView {
        fun showHotStockList(dataList: MutableList<StockBean>, code: String?)
    }

    interface IPresenter {
        fun getHotStockList(marketId: String, type: String?, sortBy: String?, sortOrder: Int?)
        fun getHotStockListResult(dataList: MutableList<StockBean>, code: String?)
    }

}
