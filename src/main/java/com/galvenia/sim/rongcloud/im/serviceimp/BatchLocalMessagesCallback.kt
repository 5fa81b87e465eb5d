package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * 按 UID 批量查询本地消息的回调 (IRongCoreCallback.IGetMessagesByUIDsCallback), 即 [RCMsgServiceBatchLocalMessagesCallback]
 */
typealias BatchLocalMessagesCallback = RCMsgServiceBatchLocalMessagesCallback
