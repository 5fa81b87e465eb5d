/*
 * Relays trade-server requests between the selection screen and its model, in both directions.
 * Calls from the view (v2p) go straight to the model. The model's success and failure results
 * (m2p) go on to the view. Each callback reads the view as nullable, so a result that arrives when
 * there is no view is dropped. Failed NT4 and CT4 loads show the message first and then report the
 * error state, while a failed search passes on only the keyword.
 */
package com.evretra.bls.market.account.server.presenter

import com.evretra.bls.market.account.server.contract.TradeServerSelectContract
import com.evretra.bls.market.account.server.model.TradeServerCT4Bean
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.market.account.server.model.TradeServerSelectModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class TradeServerSelectPresenter(view: TradeServerSelectContract.IView) :
    ImpBasePresenter2<TradeServerSelectContract.IView>(view), TradeServerSelectContract.IPresenter {

    /**
     * The model gets this presenter so that it can report results back through the m2p callbacks
     * below.
     */
    private val model = TradeServerSelectModel(this)

    override fun v2pGetNT4Data(platform: Int) {
        model.p2mGetNT4Data(platform)
    }

    override fun m2pGetNT4DataSuccess(list: List<TradeServerNT4Bean>) {
        view?.p2vGetNT4DataSuccess(list)
    }

    override fun m2pGetNT4DataFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetNT4DataFail(isServerError)
    }

    override fun v2pSearchNT4Data(platform: Int, keyword: String) {
        model.p2mSearchNT4Data(platform, keyword)
    }

    override fun m2pSearchNT4DataSuccess(list: List<TradeServerNT4Bean>, keyword: String) {
        view?.p2vSearchNT4DataSuccess(list, keyword)
    }

    override fun m2pSearchNT4DataFail(keyword: String) {
        view?.p2vSearchNT4DataFail(keyword)
    }

    override fun v2pGetCT4Data() {
        model.p2mGetCT4Data()
    }

    override fun m2pGetCT4DataSuccess(list: List<TradeServerCT4Bean>) {
        view?.p2vGetCT4DataSuccess(list)
    }

    override fun m2pGetCT4DataFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        view?.p2vGetCT4DataFail(isServerError)
    }
}
