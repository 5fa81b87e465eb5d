/*
 * Declares the single model call that fetches one page of pending settlements.
 */
package com.evretra.bls.wallet.settlement.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel

interface IPendingSettlementModel : IBaseModel {

    fun p2mGetPendingSettlementList(pageIndex: Int, pageSize: Int)
}
