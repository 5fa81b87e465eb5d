/*
 * Connects the main-currency view to MainCurrencyModel. Requests go to the model, and a successful
 * reply body is parsed into a MarketStockValueBean list for the view. Any failure shows the view's
 * plain error state. Snapshot refreshes skip empty id lists and pass their results straight to
 * updateSnapshot.
 */
package com.evretra.bls.market.cryptocurrency.maincurrency.presenter

import com.evretra.bls.market.cryptocurrency.maincurrency.contract.MainCurrencyContact
import com.evretra.bls.market.cryptocurrency.maincurrency.model.MainCurrencyModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class MainCurrencyPresenter(view: MainCurrencyContact.View) : ImpBasePresenter2<MainCurrencyContact.View>(view), MainCurrencyContact.Presenter {
    private val iModel: MainCurrencyModel

    init {
        iModel = MainCurrencyModel(this)
    }


    override fun p2mGetMainCurrency(marketId: String) {
        iModel.p2mGetMainCurrency(marketId)
    }


    override fun m2pGetMainCurrencySuccess(returnModel: ReturnModel?) {
        if (returnModel != null) {
            // If parsing yields null, the view receives an empty list rather than an error.
            val tradePairList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java) ?: arrayListOf()
            view?.p2vGetMainCurrencySuccess(tradePairList)
            return
        }
        // Reached only when returnModel is null.
        view?.p2vGetMainCurrencyError()
    }

    /**
     * Error details are dropped; the view gets only a bare error call.
     */
    override fun m2pGetMainCurrencyError(isServerError: Boolean, errCode: Int?, strErrMsg: String?) {
        view?.p2vGetMainCurrencyError()
    }

    override fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>) {
        view?.updateSnapshot(dataList)
    }

    override fun postSnapshotByIds(ids: List<String>) {
        // With no ids no request is sent, so updateSnapshot is not called.
        if (ids.isEmpty()) {
            return
        }
        iModel.postSnapshotByIds(ids)
    }
}
