/*
 * Defines the chat room's MVP roles on top of the base chat contract: the model fetches room
 * details by id, reports success to the presenter, and the view accepts added mentions.
 */
package com.evretra.bls.chat.chat.chatroom.contract

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.commonlib.net.ReturnModel

interface ChatRoomContract {
    interface View : BaseChatContract.View {
        fun addMentionInfo(member: MentionMember)
    }

    interface Presenter : BaseChatContract.Presenter {

        fun m2pFetchChatroomDetailSuccess(returnModel: ReturnModel?)
    }

    interface Model : BaseChatContract.Model {
        fun p2mFetchChatroomDetail(chatRoomId:String)
    }
}
