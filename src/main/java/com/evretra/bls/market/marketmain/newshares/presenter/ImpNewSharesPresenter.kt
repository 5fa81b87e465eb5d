/*
 * Runs a paged list of new share listings and its sort state for a view. v2pGetList and
 * v2pGetMoreList build a NewStocksInfo from the current market, type, sort column, sort order and
 * page index, and pass it to ImpNewSharesModel. The model answers through m2pGetListSuccess or
 * m2pGetListFail, and an answer is used only when info.compare against the current state returns
 * true. buildDate then sends each result to the view as a first page, an appended page, an empty
 * state or a load-more switch. Sort changes update the view's sort state and reload from page 1.
 */
package com.evretra.bls.market.marketmain.newshares.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesPresenter
import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesView
import com.evretra.bls.market.marketmain.newshares.model.ImpNewSharesModel
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.market.marketmain.newshares.model.TitleBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.market.entity.NewStocksInfo
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

class ImpNewSharesPresenter(
    private val view: INewSharesView
) : ImpBasePresenter(view), INewSharesPresenter {

    /**
     * The model is given this presenter so it can call m2pGetListSuccess and m2pGetListFail when a
     * request ends.
     */
    private val model = ImpNewSharesModel(this)

    /**
     * The page the next request asks for. v2pGetList resets it to 1, and only a non-empty accepted
     * page raises it, so after page 1 returns rows, v2pGetMoreList asks for page 2.
     */
    private var curPageIndex = 1
    private var curMarketId = ""
    private var curType = 1
    private var curSortBy = 19
    private var curSortOrder = 0

    /**
     * Holds the last non-empty first page for each info.key, so a failed reload of page 1 can
     * still show rows. Values may be null, which the success path treats like a missing key.
     */
    private val caches = linkedMapOf<String, MutableList<NewStocksBean>?>()

    /**
     * Type 1 gets sortBy 19, order 0, with no call to the view. Any other type gets sortBy 17,
     * order 1, and the view's sort state is updated too.
     */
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
        // A response is handled only if compare passes against the type, sort and page in effect
        // now. Otherwise it is dropped with no view call.
        if (info.compare(curType, curSortBy, curSortOrder, curPageIndex)) {
            view.p2vShowCompleted()
            buildDate(pageDatas)

            // Only a non-empty page 1 replaces the cache for its key, so an empty first page never
            // wipes rows kept earlier.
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
                curPageIndex++
            }
        }

    }

    override fun m2pGetListFail(isServerError: Boolean, msg: String, info: NewStocksInfo) {
        if (info.compare(curType, curSortBy, curSortOrder, curPageIndex)) {
            view.p2vShowCompleted()
            view.p2vShowMessage(msg)

            // Only page-1 failures change the content. If that key has cached rows, buildDate
            // shows them as the first page (curPageIndex is still 1) and returns before
            // p2vShowError. Failures on later pages show only the message.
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

    /**
     * curPageIndex picks the view call, so it must be raised after this runs. An empty later page
     * adds nothing. Load more stays on only for full pages: 20 rows turn it on, while 19 or 0 turn
     * it off.
     */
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
        view.p2vEnableLoadMore(stocksBeans.size >= 20)
    }


    /**
     * Clicking the same column cycles the order. On column 17 it goes 1 → 0 → 2 → 1. On any other
     * column it goes 2 → 1 → 0, and the next click jumps to column 17 with order 1. Clicking a
     * different column starts it at order 1. Every click reloads from page 1.
     */
    fun v2pClickSort(sortBy: Int) {
        if (curSortBy == sortBy) {//同一列再次点击，循环切换排序方式
            if (curSortOrder == 2) {
                curSortOrder = 1
            } else if (curSortOrder == 1) {
                curSortOrder = 0
            } else if (curSortOrder == 0) {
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

    /**
     * A header tap names the column and order directly (0 up, 1 down, 2 none, as curSortOrder);
     * the first page is loaded again in that order.
     */
    fun v2pUpdateSort(sortBy: Int, sortOrder: Int) {
        curSortBy = sortBy
        curSortOrder = sortOrder
        view.p2vUpdateSortState(sortBy = curSortBy, sortOrder = curSortOrder)
        v2pGetList(curMarketId)
    }

    /**
     * Header columns in the order and widths of the row cells (NewSharesCenterPendingChildAdapter,
     * NewSharesCenterListedChildAdapter). Pending columns cannot be sorted (sortType 3). Listed
     * columns carry the sortBy codes of the list request, unsorted (2) except the listing date (17),
     * which starts sorted down as v2pSetDefaultSort sets it for that tab.
     */
    fun v2pBuildTitle(marketId: String) {
        val pendingTitles = mutableListOf<TitleBean>()
        pendingTitles.add(TitleBean(BLResUtils.getString(R.string.market_issue_prices), width(R.dimen.column_listing_issue_price)))
        // 市场 108 不显示待上市市值列
        if (marketId == "108") {
            pendingTitles.add(TitleBean(BLResUtils.getString(R.string.market_company_listing_date), width(R.dimen.column_listing_issue_value)))
        } else {
            pendingTitles.add(TitleBean(BLResUtils.getString(R.string.market_market_value), width(R.dimen.column_listing_issue_value)))
            pendingTitles.add(TitleBean(BLResUtils.getString(R.string.market_company_listing_date), width(R.dimen.column_listing_date)))
        }
        val listedTitles = mutableListOf(
            TitleBean(BLResUtils.getString(R.string.vip_table_last_price), width(R.dimen.column_listed_latest_price), 1, 2),
            TitleBean(BLResUtils.getString(R.string.market_day_rise_and_fall), width(R.dimen.column_listed_first_rise_fall), 12, 2),
            TitleBean(BLResUtils.getString(R.string.market_all_rise_and_fall), width(R.dimen.column_listed_all_rise_fall), 14, 2),
            TitleBean(BLResUtils.getString(R.string.market_issue_prices), width(R.dimen.column_listed_issue_price), 15, 2),
            TitleBean(BLResUtils.getString(R.string.market_total_shares), width(R.dimen.column_listed_total_share_capital), 16, 2),
            TitleBean(BLResUtils.getString(R.string.market_market_value), width(R.dimen.column_listed_total_market_value), 9, 2),
            TitleBean(BLResUtils.getString(R.string.market_company_listing_date), width(R.dimen.column_listed_date), 17, 1)
        )
        view.p2vShowTitles(pendingTitles, listedTitles)
    }

    /**
     * getDimensionPixelOffset turns the dimension into whole pixels by truncation.
     */
    private fun width(id: Int): Int = BLAndroidUtils.app().resources.getDimensionPixelOffset(id)
}
