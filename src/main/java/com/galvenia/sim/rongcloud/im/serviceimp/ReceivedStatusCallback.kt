package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Callback of RongIMClient.setMessageReceivedStatus used by RCMsgService.updateIMMessageStatus.
 */
internal typealias ReceivedStatusCallback = UpdateIMMessageStatusCallback2
