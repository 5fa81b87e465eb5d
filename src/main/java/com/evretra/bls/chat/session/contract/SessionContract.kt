/*
 * Declares the model, view and presenter roles of the recent-session screen as nested interfaces.
 * The model loads sessions from the local database and returns them through
 * Presenter.m2pQueryRecentSessionsByDbSuccess. The view calls the v2p methods, and the presenter
 * drives the screen through the View methods.
 */
package com.evretra.bls.chat.session.contract

import com.evretra.bls.chat.common.widget.FXPopupItem
import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface SessionContract {
    interface Model : IBaseModel {

        fun p2mQueryRecentSessionsByDb()

    }

    interface View : IBaseView {

        fun p2vQueryRecentSessionSuccess(data: List<FXRecentContact>, isCache: Boolean)

        fun p2vDeleteSystemSession(recentContacts: List<String>)

        fun p2vRefreshAvatar()

        fun p2vDeleteSession(sessionId: String)

        fun p2vAddSessionListToFirst(data: List<FXRecentContact>)

        /**
         * Negative button text may be null, while the positive text and its click listener are
         * required.
         */
        fun p2vShowDialog(
            content: String,
            negativeButtonText: String?,
            positiveButtonText: String,
            positiveListener: android.view.View.OnClickListener
        )

        fun p2vChangeUnreadCount(count: Int)

        fun p2vChangeNotifyStatus(contactId: String, isNotify: Boolean)

        fun clearSession()
    }

    interface Presenter : IBasePresenter {

        fun v2pInitListener()

        fun v2pOnSessionItemClick(recentContact: FXRecentContact)

        fun v2pInitData()

        fun v2pQueryRecentSessions()

        /**
         * Callback for Model.p2mQueryRecentSessionsByDb; ImpSessionModel invokes it on the main
         * dispatcher with the mapped list.
         */
        fun m2pQueryRecentSessionsByDbSuccess(recentContactList: List<FXRecentContact>)

        fun v2pGetSessionPopData(recentContact: FXRecentContact): List<FXPopupItem>
    }
}
