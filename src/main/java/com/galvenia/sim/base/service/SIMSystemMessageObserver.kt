/*
 * Declares observers for incoming system notifications, which may arrive as null, and for the
 * system-message unread count. Each observer is toggled by a register flag.
 */
package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMObserver

interface SIMSystemMessageObserver {
    /**
     * 监听系统通知回调
     * @param observer
     */
    fun observeReceiveSystemMsg(observer: SIMObserver<SIMSystemMessage?>, register: Boolean)

    /**
     * 系统消息未读数变化通知
     * @param observer
     */
    fun observeUnreadCountChange(observer: SIMObserver<Int>, register: Boolean)
}
