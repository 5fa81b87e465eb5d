package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Resumes RCMsgService.getSysHistoryMessages with the local history query result.
 */
internal typealias HistoryContinuationCallback = SysHistoryMessagesCallback
