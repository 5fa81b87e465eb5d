/*
 * MVP contract for the new-friend list: the view calls v2p methods on the presenter, and the
 * presenter answers through p2v callbacks.
 */
package com.evretra.bls.chat.newfriendlist.contract

import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface NewFriendListContract {
    interface Model:IBaseModel {
    }
    interface View:IBaseView {
        fun p2vShowNewFriendsData(newFriends:MutableList<NewFriendBean>)

        /**
         * Reports whether accepting a request succeeded, along with the friendId of that request.
         */
        fun p2vAgreeResult(isSuccess:Boolean,friendId:Int)
    }
    interface Presenter: IBasePresenter {
        fun v2pGetNewFriendRequest()

        fun v2pDeleteNewFriendRequest(newFriendBean: NewFriendBean)

        fun v2pAgree(friendId:Int?)
    }
}
