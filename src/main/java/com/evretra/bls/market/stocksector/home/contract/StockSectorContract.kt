/*
 * Groups the stock sector MVP contracts; the presenter exposes a main type and name, which
 * v2pParseBundle fills from a Bundle.
 */
package com.evretra.bls.market.stocksector.home.contract

import android.os.Bundle

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface StockSectorContract {
    interface IView: IBaseView
    interface IModel: IBaseModel
    interface IPresenter: IBasePresenter{
        val mainType: String
        val mainTypeName: String

        fun v2pParseBundle(bundle: Bundle?)
    }
}
