package com.galvenia.sim.base.service

/**
 * 聊天室服务观察者
 */
interface SIMChatroomServiceObserve {
    /**
     * 注册或注销聊天室在线状态观察者
     */
    fun observeOnlineStatusChanged(register: Boolean, observer: OnlineStatusChangedObserver)
}
