/*
 * Holds paging state between view and model: the stock id, the current page and whether the last
 * request was a load-more. Init always asks for page one; load-more increments the page before
 * asking. On success the page number reported by the response decides the route: page one goes to
 * empty or replace, any other page to append. On failure the load-more increment is undone before
 * the error is shown.
 */
package com.evretra.bls.market.detail.main.tab.company.insider

import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.commonlib.entity.ApiPageBean
import kotlin.math.max

class InsiderActivityDetailPresenter(view: InsiderActivityDetailMVP.IView) : ImpBasePresenter2<InsiderActivityDetailMVP.IView>(view), InsiderActivityDetailMVP.IPresenter {

    /**
     * The model calls back into this presenter with its results.
     */
    val model: InsiderActivityDetailModel = InsiderActivityDetailModel(this)

    var stockId = ""

    /**
     * Overwritten by each response's pageIndex, so a refresh after reaching page 3 resets it to 1
     * once page one arrives.
     */
    private var currentPageIndex = 1

    private var isLoadingMore = false

    override fun v2pInitData(stockId: String) {
        this.stockId = stockId
        // Cleared so that a failed refresh does not decrement the page counter.
        isLoadingMore = false
        model.p2mGetData(stockId, 1)
    }

    override fun v2pGetDataMore() {
        isLoadingMore = true
        currentPageIndex++
        model.p2mGetData(stockId, currentPageIndex)
    }

    override fun m2pGetDataSuccess(data: ApiPageBean<InsiderActivityBean>) {
        // Example: page 1 with totalCount 0 shows empty; page 1 with 45 rows replaces the table;
        // page 2 with 15 rows appends with load-more off; page 2 with 30 rows appends with it on.
        currentPageIndex = data.pageIndex
        if (currentPageIndex == 1) {
            if (data.totalCount == 0) {
                getView()?.p2vShowEmpty()
            } else {
                getView()?.p2vShowData(data.pageDatas)
            }
        } else {
            getView()?.p2vShowDataMore(data.pageDatas, data.pageDatas.size >= 30)
        }
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        // Undoes the load-more increment, floored at 1. A failed page 3 goes back to 2; a failed
        // refresh leaves the counter as it was.
        if (isLoadingMore) {
            currentPageIndex = max(currentPageIndex - 1, 1)
        }
        getView()?.p2vShowError(isServerError)
    }

    override fun m2pGetDataEmpty() {
        getView()?.p2vShowEmpty()
    }
}
