/*
 * Defines the MVP contract for the crypto overview screen. The view calls v2p methods on the
 * presenter, and the presenter forwards them as p2m calls to the model. The model reports results
 * back through m2p methods, which the presenter turns into p2v callbacks on the view. Three data
 * sets travel this path: top recommended coins, hot sectors and the market overview. Each has one
 * success callback and one error callback carrying isServerError. The model's recommendation and
 * overview errors also carry a message, which the view-side callbacks do not take.
 */
package com.evretra.bls.market.cryptocurrency.possibility

import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketStockValueBean

interface PossibilityContract {
    interface IView : IBaseView {

        fun p2vGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>)

        /**
         * Named without the "App" suffix used by the matching success and m2p methods.
         */
        fun p2vGetHomeTopRecommendError(isServerError: Boolean)

        fun p2vGetHotSectorsSuccess(dataList: MutableList<HotSectorBean>)

        fun p2vGetHotSectorsError(isServerError: Boolean)

        fun p2vMarketOverviewSuccess(bean: MarketOverviewBean)

        fun p2vMarketOverviewError(isServerError: Boolean)
    }

    interface IPresenter : IBasePresenter {

        /**
         * View 层触发后台的请求
         **/

        fun v2pGetHomeTopRecommendApp(marketId: String)

        /**
         * Loads the hot sector (crypto plate) list. Unlike the other two requests, it takes no
         * marketId.
         */
        fun v2pGetCryptoPlateList()

        fun v2pGetMarketOverview(marketId: String)

        /**
         * Model 层后台请求回来后通知到 Presenter
         **/

        fun m2pGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>)

        /**
         * errMsg may be null. The view-facing error callback receives only the isServerError flag.
         */
        fun m2pGetHomeTopRecommendAppError(isServerError: Boolean, errMsg: String?)

        fun m2pGetHotSectorsSuccess(dataList: MutableList<HotSectorBean>)

        /**
         * Carries no message, unlike the other two m2p error methods.
         */
        fun m2pGetHotSectorsError(isServerError: Boolean)

        fun m2pMarketOverviewSuccess(bean: MarketOverviewBean)

        fun m2pMarketOverviewError(isServerError: Boolean, errMsg: String?)

    }

    interface IModel : IBaseModel {
        fun p2mGetHomeTopRecommendApp(marketId: String)
        /**
         * Backs the presenter's v2pGetCryptoPlateList.
         */
        fun p2mGetCryptoPlateList()
        fun p2mGetMarketOverview(marketId: String)
    }
}
