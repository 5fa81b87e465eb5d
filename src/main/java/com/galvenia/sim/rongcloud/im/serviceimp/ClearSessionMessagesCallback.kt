package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Callback of RongIMClient.deleteMessages(type, id) used by RCMsgService.clearSessionMessages.
 */
typealias ClearSessionMessagesCallback = RCMsgServiceClearSessionMessagesCallback
