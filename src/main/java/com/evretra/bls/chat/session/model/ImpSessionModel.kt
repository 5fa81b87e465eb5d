/*
 * Model side of the session contract: it reads the locally stored recent contacts off the main
 * thread and returns them to the presenter.
 */
package com.evretra.bls.chat.session.model

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.chat.session.contract.SessionContract
import com.evretra.bls.uilib.chat.db.dao.FXLocalRecentContactDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImpSessionModel(private val iPresenter: SessionContract.Presenter) : SessionContract.Model {

    override fun p2mQueryRecentSessionsByDb() {
        // The DAO query and the mapping run on Dispatchers.IO, and the result is delivered on Main
        // so the presenter can touch views.
        CoroutineScope(Dispatchers.IO).launch {
            val list = FXLocalRecentContactDao.queryLocalRecentContacts()
                .map { FXRecentContact.fromLocalRecentContact(it) }
            withContext(Dispatchers.Main) {
                iPresenter.m2pQueryRecentSessionsByDbSuccess(list)
            }
        }
    }

}
