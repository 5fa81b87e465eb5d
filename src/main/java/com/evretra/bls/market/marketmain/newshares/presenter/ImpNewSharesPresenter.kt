package com.evretra.bls.market.marketmain.newshares.presenter

import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesPresenter
import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesView
import com.evretra.bls.market.marketmain.newshares.model.ImpNewSharesModel
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.market.entity.NewStocksInfo

class ImpNewSharesPresenter(
    private val view: INewSharesView
) : ImpBasePresenter(view), INewSharesPresenter {

    private val model = ImpNewSharesModel(this)

    private var curPageIndex = 1
    private var curMarketId = ""
    private var curType = 1
    private var curSortBy = 19
    private var curSortOrder = 0

    private val caches = linkedMapOf<String, MutableList<NewStocksBean>?>()

    override fun v2pSetDefaultSort(type: Int) {
        curType = type
        if (type == 1) {
            curSortBy = 19
            curSortOrder = 0
        } else {
            curSortBy = 17
            curSortOrder = 1
            view.p2vUpdateSortState(sortBy = curSortBy, sortOrder = curSortOrder)
        }
    }

    override fun v2pGetList(marketId: String) {
        curPageIndex = 1
        curMarketId = marketId
        val info = NewStocksInfo(
            curMarketId, curPageIndex, curSortBy, curSortOrder,
            curType
        )
        model.p2mGetList(info)
    }

    override fun v2pGetMoreList() {
        val info = NewStocksInfo(
            curMarketId, curPageIndex, curSortBy, curSortOrder,
            curType
        )
        model.p2mGetList(info)
    }

    override fun m2pGetListSuccess(pageDatas: List<NewStocksBean>, info: NewStocksInfo) {
        // Replies are handled only when compare passes for the current type, sort and page. A
        // reply to a request made before a sort change or a page advance is therefore dropped.
        if (info.compare(curType, curSortBy, curSortOrder, curPageIndex)) {
            view.p2vShowCompleted()
            // This must run before curPageIndex advances, because buildDate checks curPageIndex ==
            // 1 to decide whether to replace or append rows.
            buildDate(pageDatas)

            // Only a non-empty first page is cached, so an empty reply never wipes rows kept for
            // this key.
            if (curPageIndex == 1 && pageDatas.isNotEmpty()) {
                val key = info.key
                if (caches[key] == null) {
                    caches[key] = arrayListOf<NewStocksBean>()
                    caches[key]?.addAll(pageDatas)
                } else {
                    caches[key]?.clear()
                    caches[key]?.addAll(pageDatas)
                }

            }

            if (pageDatas.isNotEmpty()) {
                // If a reply is empty the page does not advance, so the next load-more asks for
                // the same page again.
                curPageIndex++
            }
        }

    }

    override fun m2pGetListFail(isServerError: Boolean, msg: String, info: NewStocksInfo) {
        if (info.compare(curType, curSortBy, curSortOrder, curPageIndex)) {
            view.p2vShowCompleted()
            view.p2vShowMessage(msg)

            // A failed first page falls back to the rows cached under this key, and shows the
            // error state only when nothing is cached. A failed later page shows only the message.
            if (curPageIndex == 1) {
                val key = info.key
                if (caches.containsKey(key)) {
                    val collection = caches[key]
                    if (!collection.isNullOrEmpty()) {
                        val stocksBeans = caches[key]!!
                        buildDate(stocksBeans)
                        return
                    }
                }
                view.p2vShowError(isServerError)
            }
        }

    }

    private fun buildDate(stocksBeans: List<NewStocksBean>) {
        if (stocksBeans.isEmpty()) {
            if (curPageIndex == 1) {
                view.p2vShowEmpty()
            }
        } else if (curPageIndex == 1) {
            view.p2vGetFirstListSuccess(stocksBeans)
        } else {
            view.p2vGetMoreListSuccess(stocksBeans)
        }
        // A page with fewer than 20 rows disables loading more, including an empty later page.
        view.p2vEnableLoadMore(stocksBeans.size >= 20)
    }


    fun v2pClickSort(sortBy: Int) {
        if (curSortBy == sortBy) {//同一列再次点击，循环切换排序方式
            if (curSortOrder == 2) {
                curSortOrder = 1
            } else if (curSortOrder == 1) {
                curSortOrder = 0
            } else if (curSortOrder == 0) {
                // From order 0, column 17 wraps to order 2. Any other column switches to column 17
                // with order 1.
                if (curSortBy == 17) {
                    curSortOrder = 2
                } else {
                    curSortBy = 17
                    curSortOrder = 1
                }
            }
        } else {
            curSortBy = sortBy
            curSortOrder = 1
        }
        view.p2vUpdateSortState(sortBy = curSortBy, sortOrder = curSortOrder)
        v2pGetList(curMarketId)
    }
}
