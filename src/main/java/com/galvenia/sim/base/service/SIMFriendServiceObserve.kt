package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMFriendChangedNotify

/**
 * Call again with register false and the same observer to stop notifications.
 */
interface SIMFriendServiceObserve {
    /**
     * 注册或注销好友变更通知回调
     * @param register true表示注册，false表示注销
     * @param observer 观察者
     */
    fun observeFriendChangedNotify(
        register: Boolean,
        observer: (SIMFriendChangedNotify) -> Unit
    )
}
