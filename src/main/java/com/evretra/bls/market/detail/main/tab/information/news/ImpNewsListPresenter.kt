/*
 * Drives the news list by choosing the per-stock or index fetch and turning model results into
 * view calls. It keeps a timestamp cursor taken from the last item of each successful page, and
 * every load-more request starts from that cursor. A page of at least 20 items keeps load-more
 * enabled; anything shorter turns it off.
 */
package com.evretra.bls.market.detail.main.tab.information.news

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.NewsCacheManager
import com.evretra.bls.uilib.utils.DateUtils

class ImpNewsListPresenter(val view: INewsListContract.INewsListView) :
    ImpBasePresenter(view), INewsListContract.INewsListPresenter {

    private val model = ImpNewsListModel(this)
    /**
     * Starts at the current time, so a load-more before any non-empty first page asks for items
     * from now.
     */
    private var mLastTimeStamp: Long = DateUtils.getMills()
    private var stockId: String = ""

    override fun v2pGetList(stockId: String, index: Boolean) {
        this.stockId = stockId
        if (index) {
            model.getNewsPageOrderByTimeDesc(stockId)
        } else {
            model.p2mGetList(stockId)
        }
    }

    override fun m2pGetListFail(message: String) {
        view.m2pGetListFailure(message)
    }

    override fun m2pGetListSuccess(newsList: List<MarketNewsBean>) {
        view.m2pGetListSuccess(newsList)
        if (newsList.isNotEmpty()) {
            mLastTimeStamp = newsList.last().pubTime
            // Caches using the first item's newsId, the page size and the stockId saved in
            // v2pGetList.
            NewsCacheManager.cacheNewsDetail(newsList.first().newsId, newsList.size, stockId)
        }
        view.enableMore(newsList.size >= 20)
    }

    override fun v2pGetMoreList(stockId: String, index: Boolean) {
        if (index) {
            model.getNewsPageOrderByTimeDescMore(stockId, mLastTimeStamp)
        } else {
            model.p2mGetMoreList(stockId, mLastTimeStamp)
        }
    }

    override fun m2pGetMoreListSuccess(newsList: MutableList<MarketNewsBean>) {
        if (newsList.isNotEmpty()) {
            // Load-more asks for 21 rows and drops the first, so a reply of 21 gives 20 new items.
            newsList.removeAt(0)
        }
        if (newsList.isNotEmpty()) mLastTimeStamp = newsList.last().pubTime
        view.p2vGetMoreListSuccess(newsList)
        // For example, 21 returned, then 20 after the removal, keeps more enabled; 15 returned
        // leaves 14 and disables it.
        view.enableMore(newsList.size >= 20)
    }

    override fun m2pGetMoreListFail(message: String?) {
        // Load-more failures only show a message and leave the list and the cursor unchanged.
        view.p2vShowMessage(message)
    }
}
