/*
 * Removes a say-hi contact. It drops the relation through the model when a user id can be
 * resolved, then deletes the session and tells the view.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.chat.session.contract.SessionContract
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper

internal suspend fun ImpSessionPresenter.deleteSayHiRelationAndSession(
    recentContact: FXRecentContact,
    getView: () -> SessionContract.View?
) {
    val userInfo = SIMUserInfoHelper.getUserInfoBlock(recentContact.contactId)
    // When no user id resolves, the relation call is skipped, but the session is still deleted
    // below.
    SIMUserInfoHelper.getFxUserId(userInfo)?.let {
        iModel.p2mDeleteSayHiRelation(fxUserId = it)
    }
    deleteSession(recentContact = recentContact, notifyView = true)
    getView()?.p2vDeleteSession(sessionId = recentContact.contactId)
}
