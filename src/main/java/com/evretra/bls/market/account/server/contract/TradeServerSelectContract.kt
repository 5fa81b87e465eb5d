/*
 * Defines the MVP contract for picking a trade server: the view calls v2p methods, the presenter
 * forwards them as p2m calls, the model answers through m2p callbacks, and the presenter reports
 * to the view through p2v methods. Three requests run this way: the CT4 list, the NT4 list by
 * platform, and an NT4 keyword search.
 */
package com.evretra.bls.market.account.server.contract

import com.evretra.bls.market.account.server.model.TradeServerCT4Bean
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeServerSelectContract {

    interface IModel: IBaseModel {

        fun p2mGetCT4Data()

        fun p2mGetNT4Data(platform: Int)

        fun p2mSearchNT4Data(platform: Int, keyword: String)
    }

    interface IView: IBaseView {

        fun p2vGetCT4DataSuccess(list: List<TradeServerCT4Bean>)

        /**
         * Unlike the m2p failure callbacks, the view's failure methods receive no message, only
         * whether the server was at fault.
         */
        fun p2vGetCT4DataFail(isServerError: Boolean)

        fun p2vGetNT4DataSuccess(list: List<TradeServerNT4Bean>)

        fun p2vGetNT4DataFail(isServerError: Boolean)

        fun p2vSearchNT4DataSuccess(list: List<TradeServerNT4Bean>, keyword: String)

        fun p2vSearchNT4DataFail(keyword: String)
    }

    interface IPresenter: IBasePresenter {

        /**
         * View -> Presenter
         */
        fun v2pGetCT4Data()

        fun v2pGetNT4Data(platform: Int)

        fun v2pSearchNT4Data(platform: Int, keyword: String)

        /**
         * Model -> Presenter
         */

        fun m2pGetCT4DataSuccess(list: List<TradeServerCT4Bean>)

        fun m2pGetCT4DataFail(isServerError: Boolean, message: String)

        fun m2pGetNT4DataSuccess(list: List<TradeServerNT4Bean>)

        fun m2pGetNT4DataFail(isServerError: Boolean, message: String)

        fun m2pSearchNT4DataSuccess(list: List<TradeServerNT4Bean>, keyword: String)

        fun m2pSearchNT4DataFail(keyword: String)
    }
}
