/*
 * Presenter for the documentary detail screen: it passes view requests to
 * ImpDocumentaryDetailModel and hands the model's results back to the view. v2pInitAccount must
 * run first, because it builds the AccountFollowInfo that every later request changes and sends.
 * That info carries periodType and ticketStatus. Ticket paging depends on curTicketPageIndex. A
 * fresh load resets it to 1, a load-more reuses it, and only a success for the current page moves
 * it forward. On a failure the view shows the message, then the matching error state.
 */
package com.evretra.bls.market.documentary.presenter

import com.evretra.bls.market.documentary.interfaces.IDocumentaryDetailPresenter
import com.evretra.bls.market.documentary.interfaces.IDocumentaryDetailView
import com.evretra.bls.market.documentary.model.AccountFollowBean
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.market.documentary.model.ImpDocumentaryDetailModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.niu.entity.AccountFollowInfo
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.utils.time.BlsDateFormat

class ImpDocumentaryDetailPresenter(
    private val view: IDocumentaryDetailView,
) : ImpBasePresenter(view), IDocumentaryDetailPresenter {
    /**
     * Set only by v2pInitAccount, so calling any other v2p method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var info: AccountFollowInfo
    private val model = ImpDocumentaryDetailModel(this)
    private var curPageIndex = 1
    private var curTicketPageIndex = 1

    override fun v2pInitAccount(
        fromAccountId: String,
        fromUserId: Int,
        toAccountId: String,
        toUserId: Int,
    ) {
        info = AccountFollowInfo(fromAccountId, fromUserId, toAccountId, toUserId, 0, 2)
    }

    override fun v2pGetAccountFollowData(periodType: Int) {
        // Stored on the shared info, so later list and ticket requests also carry this period.
        info.periodType = periodType
        model.p2mGetAccountFollowData(info)
    }

    override fun m2pGetAccountFollowDataSuccess(bean: AccountFollowBean) {
        view.p2vGetAccountFollowDataSuccess(bean)
    }

    override fun m2pGetAccountFollowDataFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vShowError(isServerError)
    }


    override fun v2pGetAccountFollowDataList() {
        curPageIndex = 1
        model.p2mGetAccountFollowDataList(curPageIndex, info)
    }

    override fun m2pGetAccountFollowDataListSuccess(
        pageIndex: Int,
        bean: AccountFollowListBean,
    ) {
        // An empty result shows the empty state, and the list callback is skipped.
        if (bean.items.isEmpty()) {
            view.p2vGetAccountFollowDataEmpty()
        } else {
            // Each row takes the list-level currency and gets an epoch time parsed from its
            // dateTime string.
            bean.items.forEach { item ->
                item.currency = bean.extraInfo.currency
                item.time = BlsDateFormat.stringToLong(item.dateTime, "yyyy-MM-dd HH:mm:ss")
            }
            // The view receives the rows in reverse of the order the model returned them.
            view.p2vGetAccountFollowDataListSuccess(bean.items.reversed())
        }
    }

    override fun m2pGetAccountFollowDataListFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vGetAccountFollowDataListFail(isServerError)
    }


    override fun v2pGetDocumentaryTicketList(ticketStatus: Int) {
        curTicketPageIndex = 1

        info.ticketStatus = ticketStatus

        model.p2mGetDocumentaryTicketList(curTicketPageIndex, info)
    }

    override fun v2pGetMoreDocumentaryTicketList() {
        model.p2mGetDocumentaryTicketList(curTicketPageIndex, info)
    }

    override fun m2pGetDocumentaryTicketListSuccess(
        pageIndex: Int,
        dates: List<Ticket>,
    ) {
        // Replies for any other page are dropped. For example, a late page-2 reply that arrives
        // after a refresh has reset the index to 1 is ignored.
        if (pageIndex == curTicketPageIndex) {
            if (pageIndex == 1) {
                view.p2vGetDocumentaryTicketListSuccess(dates)
            } else {
                view.p2vGetMoreDocumentaryTicketListSuccess(dates)
            }
            // Moves on only after a page is accepted, so the next load-more asks for the page
            // after this one.
            curTicketPageIndex++

            view.p2vEnableLoadMore(dates.size >= 20)
        }

    }

    override fun m2pGetDocumentaryTicketListFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vGetDocumentaryTicketListFail(isServerError)
    }


    override fun m2pGetDocumentaryTicketListCompleted() {
        view.p2vGetDocumentaryTicketListCompleted()
    }
}
