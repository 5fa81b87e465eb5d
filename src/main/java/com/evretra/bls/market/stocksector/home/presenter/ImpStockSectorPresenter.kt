/*
 * Presenter that holds the sector's main type and name, read from a Bundle.
 */
package com.evretra.bls.market.stocksector.home.presenter

import android.os.Bundle

import com.evretra.bls.market.stocksector.home.contract.StockSectorContract
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ImpStockSectorPresenter(view:  StockSectorContract.IView) :
    ImpBasePresenter2<StockSectorContract.IView>(view), StockSectorContract.IPresenter {
    override lateinit var mainType: String
    override lateinit var mainTypeName: String

    /**
     * Must run before either property is read, since lateinit throws until set; a null bundle or
     * missing key yields an empty string.
     */
    override fun v2pParseBundle(bundle: Bundle?) {
        mainType = bundle?.getString("action_id") ?: ""
        mainTypeName = bundle?.getString("key_stock_name") ?: ""
    }
}
