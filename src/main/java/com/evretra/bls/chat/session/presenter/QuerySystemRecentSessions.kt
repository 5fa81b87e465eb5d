/*
 * Converts stored system sessions into system contacts and reports them to the view as a first,
 * online-only, non-paged query result.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.chat.session.bean.FXSystemRecentContact
import com.evretra.bls.chat.session.contract.SessionContract
import com.evretra.bls.uilib.chat.db.model.FXSystemSessionModel

internal suspend fun ImpSessionPresenter.querySystemRecentSessions(
    systemSessionList: List<FXSystemSessionModel>?,
    getView: () -> SessionContract.View?
) {
    val fxSystemRecentContactList = arrayListOf<FXSystemRecentContact>()
    // A null list is treated like an empty one, and each model maps to one contact in the same
    // order.
    systemSessionList?.forEach { model ->
        fxSystemRecentContactList.add(FXRecentContact.Builder.fromSystemSession(model))
    }
    getView()?.p2vQueryRecentSessionSuccess(
        // 空的系统消息也必须返回
        fxSystemRecentContactList, isFirstLoad = true, queryOnlyOnline = true, isLoadMore = false
    )
}
