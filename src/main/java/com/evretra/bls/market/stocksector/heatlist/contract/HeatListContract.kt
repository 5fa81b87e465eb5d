/*
 * Declares the heat-list MVP contract: the view adds heatmap-data updates and a sort-indicator
 * refresh to the heatmap view, and the presenter adds a readable, togglable sort direction to the
 * heatmap presenter.
 */
package com.evretra.bls.market.stocksector.heatlist.contract

import com.evretra.bls.market.stocksector.heatmap.contract.HeatmapContract
import com.evretra.bls.market.stocksector.home.contract.IHeatmapDataUpdate
import com.evretra.bls.uilib.base.mvp.IBaseModel

interface HeatListContract {
    interface Model : IBaseModel {

    }

    interface View : HeatmapContract.View, IHeatmapDataUpdate {

        /**
         * sort changed
         */
        fun p2vChangeSort()

    }

    interface Presenter : HeatmapContract.Presenter {

        /**
         * sort Order
         */
        fun isUpToDownSort(): Boolean

        /**
         * adjust sort order
         */
        fun v2pChangeSort()
    }
}
