package com.galvenia.sim.base.service

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver

/**
 * IM 鉴权相关接口
 */
interface SIMAuthService {
    /**
     * 登录IM服务器
     */
    fun login(account: String, token: String,result: SIMCallBack<String>? = null)

    /**
     * 注销登录
     */
    fun logout()

    /**
     * 注册用户状态变化观察者
     */
    fun registerOnlineStatusObserver(observer: SIMObserver<Int>)

    /**
     * 取消注册用户状态变化观察者
     */
    fun unregisterOnlineStatusObserver(observer: SIMObserver<Int>)

}
