/*
 * Defines the MVP contract for the main-currency list. View asks Presenter to load a market's
 * currencies or refresh snapshots by id, and Presenter forwards these calls to Model. Model
 * answers through the Presenter callbacks, which Presenter turns into View updates.
 */
package com.evretra.bls.market.cryptocurrency.maincurrency.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.commonlib.net.ReturnModel

interface MainCurrencyContact {
    interface Model : IBaseModel {
        fun p2mGetMainCurrency(marketId: String)
        fun postSnapshotByIds(ids: List<String>)
    }

    interface Presenter : IBasePresenter {
        fun postSnapshotByIds(ids: List<String>)
        fun p2mGetMainCurrency(marketId: String)
        fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>)
        /**
         * returnModel is nullable; MainCurrencyPresenter treats null as a failure.
         */
        fun m2pGetMainCurrencySuccess(returnModel: ReturnModel?)
        /**
         * errCode is nullable because MainCurrencyModel passes null when the reply carries a
         * non-success subCode.
         */
        fun m2pGetMainCurrencyError(isServerError: Boolean, errCode: Int?, strErrMsg: String?)
    }

    interface View : IBaseView {
        fun p2vGetMainCurrencySuccess(result: List<MarketStockValueBean>)
        fun p2vGetMainCurrencyError()
        fun updateSnapshot(dataList: List<MarketStockValueBean>)
    }
}
