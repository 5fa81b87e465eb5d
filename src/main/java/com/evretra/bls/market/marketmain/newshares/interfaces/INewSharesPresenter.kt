/*
 * Presenter contract: the view calls the v2p methods to load, page or set the sort, and the model
 * reports each fetch through m2pGetListSuccess or m2pGetListFail.
 */
package com.evretra.bls.market.marketmain.newshares.interfaces

import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.market.entity.NewStocksInfo

interface INewSharesPresenter : IBasePresenter {
    fun v2pGetList(marketId: String)
    fun v2pGetMoreList()
    fun m2pGetListSuccess(pageDatas: List<NewStocksBean>, info: NewStocksInfo)
    fun m2pGetListFail(isServerError: Boolean, msg: String, info: NewStocksInfo)
    fun v2pSetDefaultSort(type: Int)
}
