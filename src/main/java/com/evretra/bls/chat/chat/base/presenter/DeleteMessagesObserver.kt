/*
 * Handles message deletions: it removes the messages from the chat view, stops audio tied to them,
 * then refreshes other messages that reference them.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.evretra.bls.chat.common.helper.AudioPlayHelper
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMObserver
import kotlinx.coroutines.launch

/**
 * 删除消息，更新界面上的消息
 */
class DeleteMessagesObserver(
    private val view: BaseChatContract.View?,
    private val presenter: ImpBaseChatPresenter<*>,
) : SIMObserver<List<SIMMessage>> {

    override fun onEvent(msgList: List<SIMMessage>) {
        view?.p2vDeleteMessages(msgList)
        AudioPlayHelper.instance.stopAudioWhenMessageRemove(msgList)

        // The reference lookup runs in the presenter's lifecycle scope, so it stops when that
        // scope is cancelled.
        presenter.lifecycleScope.launch {
            // The lookup is keyed by server ids, not local message ids.
            var serverIds = msgList.map { it.serverId }
            val refMsgList = presenter.queryRefMessageList(
                msgIds = serverIds,
                fromDb = false
            )
            // A null result updates nothing. Each referencing message that is returned is drawn
            // again.
            refMsgList?.forEach { view?.p2vUpdateMessage(it) }
        }
    }
}
