/*
 * Relays the fragment's load request to the model, and the model's result or error back to the
 * view. These calls are skipped while view is null.
 */
package com.evretra.bls.market.marketmain.stock

import com.evretra.bls.market.marketmain.stock.bean.HomeStockTypesBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class StockMainPresenter(view: StockMainContract.IView) :
    ImpBasePresenter2<StockMainContract.IView>(view), StockMainContract.IPresenter {

    /**
     * The model gets this presenter as the target for its result and error callbacks.
     */
    private val model = StockMainModel(this)


    override fun getHomeStocksTypeResult(data: HomeStockTypesBean?) {
        view?.showHomeStocksTypeResult(data)
    }

     override fun getHomeStocksTypeError(isServerError: Boolean) {
        view?.showError(isServerError)
    }

    override fun getHomeStocksType(marketId: String) {

        model.getHomeStocksType(marketId)
    }


}
