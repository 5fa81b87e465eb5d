/*
 * Pushes the status of each given message to the chat view. A null view ignores all of them.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.bean.SIMMessage

internal fun updateMessageStatuses(messages: List<SIMMessage>, view: BaseChatContract.View?) {
    messages.forEach { view?.p2vUpdateMessageStatus(it) }
}
