/*
 * Defines the calls between the note screen and its presenter: v2p requests go from view to
 * presenter, and the p2v result comes back.
 */
package com.evretra.bls.chat.newfriendsetting.contract

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * 好友设置备注
 */
interface NewFriendSettingContract {
    interface View : IBaseView {
        fun p2vUpdateNoteNameResult(isSuccess: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun v2pUpdateFriendNoteName(friendId: String?, friendNoteName: String?)
    }
}
