package com.evretra.bls.market.marketmain.newshares.interfaces

import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.market.marketmain.newshares.model.TitleBean
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * p2v calls from the presenter; first-page and load-more results arrive through separate methods.
 */
interface INewSharesView : IBaseView {
    fun p2vGetFirstListSuccess(dates: List<NewStocksBean>)
    fun p2vGetMoreListSuccess(dates: List<NewStocksBean>)
    fun p2vEnableLoadMore(isLoadMore: Boolean)
    fun p2vShowError(isServerError: Boolean)
    fun p2vShowEmpty()
    fun p2vUpdateSortState(sortBy: Int, sortOrder: Int)
    fun p2vShowCompleted()

    /**
     * Header columns of both tabs; a view whose header is fixed in its layout ignores them.
     */
    fun p2vShowTitles(pendingListTitles: List<TitleBean>, listedTitles: List<TitleBean>) {}
}
