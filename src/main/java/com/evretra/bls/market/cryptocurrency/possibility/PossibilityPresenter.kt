/*
 * Relays requests for the recommended list, the hot sectors and the market overview from the view
 * to PossibilityModel, and passes each success or error callback from the model back to the view.
 * The model is built in init with this presenter as its callback target. Each callback reaches the
 * view only when view is non-null. The model's error messages are dropped, so only the
 * server-error flag reaches the view.
 */
package com.evretra.bls.market.cryptocurrency.possibility

import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.MarketStockValueBean

class PossibilityPresenter(view: PossibilityContract.IView) :
    ImpBasePresenter2<PossibilityContract.IView>(view), PossibilityContract.IPresenter {
    private val model: PossibilityModel

    init {
        model = PossibilityModel(this)
    }


    override fun v2pGetHomeTopRecommendApp(marketId: String) {
        model.p2mGetHomeTopRecommendApp(marketId)
    }

    override fun m2pGetHomeTopRecommendAppError(
        isServerError: Boolean,
        errMsg: String?
    ) {
        view?.p2vGetHomeTopRecommendError(isServerError)
    }

    override fun m2pGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>) {
        // Caps the list at three entries. For example, five beans become items 0 to 2 through
        // subList, which is a view backed by the model's list and not a copy.
        if (dataList.size > 3) {
            view?.p2vGetHomeTopRecommendAppSuccess(dataList.subList(0, 3))
        } else {
            view?.p2vGetHomeTopRecommendAppSuccess(dataList)
        }
    }


    override fun v2pGetCryptoPlateList() {
        model.p2mGetCryptoPlateList()
    }

    override fun m2pGetHotSectorsSuccess(dataList: MutableList<HotSectorBean>) {
        view?.p2vGetHotSectorsSuccess(dataList)
    }

    override fun m2pGetHotSectorsError(isServerError: Boolean) {
        view?.p2vGetHotSectorsError(isServerError)
    }


    override fun v2pGetMarketOverview(marketId: String) {
        model.p2mGetMarketOverview(marketId)
    }

    override fun m2pMarketOverviewSuccess(bean: MarketOverviewBean) {
        view?.p2vMarketOverviewSuccess(bean)
    }

    override fun m2pMarketOverviewError(isServerError: Boolean, errMsg: String?) {
        view?.p2vMarketOverviewError(isServerError)
    }


}
