/*
 * Forwards observer registration to SystemMessageManager, so observers added here receive new
 * system notices and unread counts from its main-thread dispatch. Passing register as false
 * removes them.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMSystemMessageObserver
import com.galvenia.sim.fastbull.core.im.manager.SystemMessageManager

/**
 * 系统通知监听 (新系统通知、系统通知未读数变化)
 */
class FIMSystemMessageObserver : SIMSystemMessageObserver {

    override fun observeReceiveSystemMsg(observer: SIMObserver<SIMSystemMessage?>, register: Boolean) {
        SystemMessageManager.observeReceiveSystemMsg(observer, register)
    }

    override fun observeUnreadCountChange(observer: SIMObserver<Int>, register: Boolean) {
        SystemMessageManager.observeUnreadCountChange(observer, register)
    }
}
