/*
 * Declares the MVP roles for loading a market's stock type tabs: the presenter passes the request
 * to the model, which reports a result or error back through the presenter to the view.
 */
package com.evretra.bls.market.marketmain.stock

import com.evretra.bls.market.marketmain.stock.bean.HomeStockTypesBean
import com.evretra.bls.uilib.base.mvp.IBaseView

interface StockMainContract {
    interface IView : IBaseView {
        fun showHomeStocksTypeResult(data: HomeStockTypesBean?)

        fun showError(isServerError: Boolean)

    }

    interface IModel {
        fun getHomeStocksType(marketId: String)
    }

    interface IPresenter {
        fun getHomeStocksTypeResult(data: HomeStockTypesBean?)

        fun getHomeStocksTypeError(isServerError: Boolean)

        fun getHomeStocksType(marketId: String)
    }
}
