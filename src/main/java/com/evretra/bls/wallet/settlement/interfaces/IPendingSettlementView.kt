/*
 * Screen callbacks the presenter drives: header totals, a full first page or an appended page of
 * rows, the load-more switch, empty and error states, and the end of each request.
 */
package com.evretra.bls.wallet.settlement.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListBean
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListItem

interface IPendingSettlementView : IBaseView {

    fun p2vUpdateHeadInfo(bean: PendingSettlementListBean.ExtraInfo)

    fun p2vGetPendingSettlementListSuccess(list: List<PendingSettlementListItem>)

    fun p2vGetMorePendingSettlementListSuccess(list: List<PendingSettlementListItem>)

    /**
     * Receives true when the last page came back full, so another page may exist.
     */
    fun p2vLoadMore(isLoadMore: Boolean)

    fun p2vShowEmpty()

    fun p2vShowError(isServerError: Boolean)

    fun p2vGetPendingSettlementListCompleted()

}
