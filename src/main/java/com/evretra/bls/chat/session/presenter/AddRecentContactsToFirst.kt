/*
 * Passes the contacts to the view's add-to-first call; nothing happens when the view is null.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.chat.session.contract.SessionContract

internal fun addRecentContactsToFirst(view: SessionContract.View?, recentContactList: List<FXRecentContact>) {
    view?.p2vAddSessionListToFirst(recentContactList)
}
