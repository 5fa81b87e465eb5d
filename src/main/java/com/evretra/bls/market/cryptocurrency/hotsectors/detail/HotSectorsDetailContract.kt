/*
 * Sets out the MVP roles for the hot sector detail screen: the activity implements IView, and the
 * presenter takes init, refresh and sort requests and gets the loaded sector back through
 * getCryptoBySectorResult or getCryptoBySectorError.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors.detail

import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketStockValueBean

interface HotSectorsDetailContract {
    interface IModel : IBaseModel {
        /**
         * sortBy and sortOrder are nullable, so a request can be made without sort parameters.
         */
        fun getCryptoBySector(plateId: Int, sortBy: Int?, sortOrder: Int?, )
    }

    interface IView : IBaseView {
        fun showBaseInfo(data: HotSectorBean?)
        fun showCryptocurrencyList(dataList: List<MarketStockValueBean>)
        fun enableMore(enable: Boolean)
        fun showListError(isServerError: Boolean)
    }

    interface IPresenter {
        fun init(plateId: Int)
        fun refresh()
        fun getCryptoBySector(plateId: Int, sortBy: Int?, sortOrder: Int?)
        fun getCryptoBySectorResult(result: HotSectorBean?)
        fun getCryptoBySectorError(isServerError: Boolean)
        fun sort(sortBy: Int, sortOrder: Int)
    }
}
