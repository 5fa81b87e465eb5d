/*
 * Declares the remote chat history Model, View and Presenter, each adding nothing to the base chat
 * contract.
 */
package com.evretra.bls.chat.remotechathistory.contract

import com.evretra.bls.chat.chat.base.contract.BaseChatContract

/**
 * 远程聊天历史
 */
interface RemoteChatHistoryContract {
    interface Model : BaseChatContract.Model
    interface View : BaseChatContract.View
    interface Presenter : BaseChatContract.Presenter
}
