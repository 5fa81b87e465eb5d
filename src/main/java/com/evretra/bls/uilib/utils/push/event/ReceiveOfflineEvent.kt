package com.evretra.bls.uilib.utils.push.event

/**
 * 用户被踢下线通知
 */
class ReceiveOfflineEvent(val isSuspension: Boolean = false)
