/*
 * Declares the three roles of the crypto ranking screen. The model issues network requests, the
 * presenter receives each request's outcome through matching result and error callbacks, and the
 * view is told what to display. Data flows from a view action to the presenter, from the presenter
 * to the model, from the model back to a presenter callback, and then from the presenter to the
 * view.
 */
package com.evretra.bls.market.cryptocurrency.rankings

import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketStockValueBean

interface RankingContract {
    interface IView : IBaseView {
        fun showError(isServerError: Boolean)

        fun showBourse(dataList: List<StockTypeBean>)

        fun showCryptocurrencyList(dataList: List<MarketStockValueBean>)

        fun showMoreCryptocurrencyList(dataList: List<MarketStockValueBean>)

        fun showListError(isServerError: Boolean)

        fun enableMore(enable: Boolean)

        fun updateSnapshot(dataList: List<MarketStockValueBean>)

    }

    interface IPresenter {
        fun sort(sortBy: Int, sortType: Int)

        fun setCurrencyType(type: Int)

        fun setBourseId(bourseId: String)

        fun getBourseByMarketId(marketId: String)

        fun getBourseByMarketIdResult(dataList: List<StockTypeBean>)

        fun getBourseByMarketIdError(isServerError: Boolean)

        fun refresh()

        fun loadMore()

        /**
         * pageIndex counts from 1; a null sortBy or sortOrder leaves that parameter off the
         * request.
         */
        fun getCryptoRankingByType(bourseId: String, type: Int, pageIndex: Int, sortBy: Int?, sortOrder: Int?)

        fun getCryptoByTypeResult(dataList: List<MarketStockValueBean>, pageIndex: Int)

        /**
         * The page index comes back with the error so that a failed later page can be told apart
         * from a failed first page.
         */
        fun getCryptoByTypeError(isServer: Boolean, pageIndex: Int)

        fun postSnapshotByIds(ids: List<String>)

        fun getSnapshotDataSuccess(dataList: List<MarketStockValueBean>)
    }

    interface IModel : IBaseModel {
        fun getBourseByMarketId(marketId: String)

        fun getCryptoRankingByType(bourseId: String, type: Int, pageIndex: Int, sortBy: Int?, sortOrder: Int?)

        fun postSnapshotByIds(ids: List<String>)
    }
}
