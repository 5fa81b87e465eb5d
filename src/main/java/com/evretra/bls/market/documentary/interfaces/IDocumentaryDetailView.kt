/*
 * Declares the screen callbacks the presenter drives through p2v calls: ticket lists, follow data
 * and its list, load-more state and errors.
 */
package com.evretra.bls.market.documentary.interfaces

import com.evretra.bls.market.documentary.model.AccountFollowBean
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.niu.entity.Ticket

interface IDocumentaryDetailView : IBaseView {
    fun p2vGetDocumentaryTicketListSuccess(dates: List<Ticket>)

    fun p2vGetMoreDocumentaryTicketListSuccess(dates: List<Ticket>)

    fun p2vGetDocumentaryTicketListCompleted()

    /**
     * Unlike the presenter's failure callbacks, this gets no message, only the server-error flag.
     */
    fun p2vGetDocumentaryTicketListFail(serverError: Boolean)

    fun p2vGetAccountFollowDataSuccess(bean: AccountFollowBean)

    fun p2vGetAccountFollowDataEmpty()

    fun p2vGetAccountFollowDataListSuccess(dates: List<AccountFollowListBean.Item>)

    fun p2vGetAccountFollowDataListFail(isServerError: Boolean)

    fun p2vEnableLoadMore(isLoadMore: Boolean)

    fun p2vShowError(serverError: Boolean)
}
