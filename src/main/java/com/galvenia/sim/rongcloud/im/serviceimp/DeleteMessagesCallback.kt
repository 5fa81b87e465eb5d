package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Callback of RongIMClient.deleteMessages(ids) used by RCMsgService.deleteMessages.
 */
typealias DeleteMessagesCallback = RCMsgServiceDeleteMessagesCallback
