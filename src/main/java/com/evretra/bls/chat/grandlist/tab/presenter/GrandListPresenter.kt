/*
 * Keeps the current query and the next page to request, sends requests to GrandListModel and
 * routes its replies to the view. v2pGetData resets to page 1, and v2pGetDataMore asks for
 * currentPageIndex. Each success moves currentPageIndex to one past the page received.
 */
package com.evretra.bls.chat.grandlist.tab.presenter

import com.evretra.bls.chat.grandlist.tab.contract.GrandListContract
import com.evretra.bls.chat.grandlist.tab.model.GrandItemBean
import com.evretra.bls.chat.grandlist.tab.model.GrandListModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class GrandListPresenter(view: GrandListContract.View): ImpBasePresenter2<GrandListContract.View>(view),
    GrandListContract.Presenter {

    private val model = GrandListModel(this)

    private var reportType = 1
    private var accountId = ""
    /**
     * Next page to request; m2pGetDataSuccess also reads it to tell a first load from an extra
     * page.
     */
    private var currentPageIndex = 1

    override fun v2pGetData(reportType: Int, accountId: String) {
        this.reportType = reportType
        this.accountId = accountId
        currentPageIndex = 1

        model.p2mGetData(reportType, accountId, currentPageIndex)
    }

    override fun v2pGetDataMore() {
        model.p2mGetData(reportType, accountId, currentPageIndex)
    }

    override fun m2pGetDataSuccess(dataList: List<GrandItemBean>, pageIndex: Int, totalPages:Int) {

        // A reply for a later page than the one now awaited belongs to an earlier query.
        if (pageIndex > currentPageIndex) return

        if (currentPageIndex == 1) {
            if(dataList.isNullOrEmpty()) {
                view?.p2vShowEmpty()
            } else {
                view?.p2vShowData(dataList)
            }
        } else {
            // enableMore stays true while pages remain: page 2 of 3 gives true, page 3 of 3 gives
            // false.
            view?.p2vShowDataMore(dataList, pageIndex < totalPages)
        }

        currentPageIndex = pageIndex + 1
    }

    override fun m2pGetDataFail(isServerError: Boolean, message: String) {
        view?.p2vShowMessage(message)
        // currentPageIndex stays unchanged, so the next v2pGetDataMore asks for the same page
        // again.
        view?.p2vShowFail(isServerError)
    }
}
