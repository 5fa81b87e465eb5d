/*
 * Contract for the pending settlement presenter: v2p methods are view requests for the first or
 * the next page, and m2p methods carry the model's outcome back.
 */
package com.evretra.bls.wallet.settlement.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListBean

interface IPendingSettlementPresenter : IBasePresenter {

    fun v2pGetPendingSettlementList()

    fun v2pGetMorePendingSettlementList()

    fun m2pGetPendingSettlementListSuccess(bean: PendingSettlementListBean)

    fun m2pGetPendingSettlementListFail(isServerError: Boolean, msg: String)

    fun m2pGetPendingSettlementListCompleted()

}
