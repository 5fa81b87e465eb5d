package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Callback of RongIMClient.setMessageSentStatus used by RCMsgService.updateIMMessageStatus.
 */
internal typealias SentStatusCallback = UpdateIMMessageStatusCallback1
