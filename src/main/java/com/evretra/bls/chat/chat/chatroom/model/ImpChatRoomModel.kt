/*
 * Model that asks FXChatRoomManager for a chat room's details and passes a successful response,
 * possibly null, to the presenter given at construction.
 */
package com.evretra.bls.chat.chat.chatroom.model

import com.evretra.bls.chat.chat.base.model.ImpBaseChatModel
import com.evretra.bls.chat.chat.chatroom.contract.ChatRoomContract
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

class ImpChatRoomModel(private val iPresenter: ChatRoomContract.Presenter): ImpBaseChatModel(), ChatRoomContract.Model {

    override fun p2mFetchChatroomDetail(chatRoomId: String) {
        // Only the success path reaches the presenter, and the ReturnModel arrives unparsed, so
        // the presenter checks the sub code itself.
        FXChatRoomManager.fetchChatroomDetail(chatRoomId,object:SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pFetchChatroomDetailSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }
}
