/*
 * Event carrying a new message-list mode value and a default message id.
 */
package com.evretra.bls.chat.common.bean

data class ChangeChatMsgListModelEvent(@ChatMsgListModelType val chatMsgListModelType: Int, val defaultMsgId: String) {
}
