package com.evretra.bls.chat.remotechathistory.model

import com.evretra.bls.chat.chat.base.model.ImpBaseChatModel
import com.evretra.bls.chat.remotechathistory.contract.RemoteChatHistoryContract

/**
 * 远程聊天历史
 */
class ImpRemoteChatHistoryModel(private val iPresenter: RemoteChatHistoryContract.Presenter) :
    ImpBaseChatModel(), RemoteChatHistoryContract.Model {
}
