/*
 * Keeps the current plate and sort choice and turns init, sort and refresh into model requests,
 * passing results and errors on to the view. init must run first, since plateId starts at 0; every
 * later refresh reuses the stored plate and sort.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors.detail

import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.cryptocurrency.hotsectors.detail.HotSectorsDetailContract.IPresenter
import com.evretra.bls.market.cryptocurrency.hotsectors.detail.HotSectorsDetailContract.IView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class HotSectorsDetailPresenter(view: IView) : ImpBasePresenter2<IView>(view), IPresenter {

    private val model = HotSectorsDetailModel(this)

    private var plateId = 0
    private var sortBy: Int? = null
    private var sortOrder: Int? = null

    override fun init(plateId: Int) {
        this.plateId = plateId
        refresh()
    }

    override fun sort(sortBy: Int, sortType: Int) {
        this.sortBy = sortBy
        // sortType 1 sends order 1 and 2 sends order 0. Any other value, as in sort(3, 0), clears
        // both fields, so the request carries no sort parameters.
        sortOrder = when (sortType) {
            1 -> 1
            2 -> 0
            else -> null
        }
        if (sortOrder == null) this.sortBy = null
        refresh()
    }

    override fun refresh() {
        getCryptoBySector(plateId, sortBy, sortOrder)
    }

    override fun getCryptoBySector(plateId: Int, sortBy: Int?, sortOrder: Int?) {
        model.getCryptoBySector(plateId, sortBy, sortOrder)
    }

    override fun getCryptoBySectorResult(data: HotSectorBean?) {
        // A null result shows an empty list; paging is switched off after every load.
        view?.showCryptocurrencyList(data?.stockInfoList ?: ArrayList())
        view?.showBaseInfo(data)
        view?.enableMore(false)
    }

    override fun getCryptoBySectorError(isServer: Boolean) {
        view?.showListError(isServer)
    }

}
