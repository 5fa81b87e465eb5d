package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Callback of RongIMClient.getRemoteHistoryMessages used by RCMsgService.
 */
internal typealias RemoteHistoryCallback = RemoteHistoryMessagesCallback
