package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Callback of MessageHelper.deleteRemoteMessages used by RCMsgService.deleteRemoteMessages.
 */
typealias RemoteDeleteMessagesCallback = RCMsgServiceDeleteRemoteMessagesCallback
