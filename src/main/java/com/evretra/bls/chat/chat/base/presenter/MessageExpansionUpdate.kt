/*
 * Presenter extension that redraws messages whose expansion data changed, then decides about
 * scrolling from the whole list.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 更新扩展信息变化的消息，不需要显示消息追踪时滚动到底部
 */
internal fun ImpBaseChatPresenter<*>.updateExpandedMessages(
    messages: List<SIMMessage>,
    view: BaseChatContract.View?,
) {
    messages.forEach { view?.p2vUpdateMessage(it) }
    // This runs only after every message has been updated.
    if (!needShowMsgTrackDown(messages)) {
        view?.p2vScrollToBottom()
    }
}
