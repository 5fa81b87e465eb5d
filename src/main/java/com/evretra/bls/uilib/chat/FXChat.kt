/*
 * Sets up the chat module by registering a custom attachment parser with the message service and
 * filling the friend cache if a user is already logged in. A login listener then keeps that cache
 * in step: a LOGGED status rebuilds it, and every other status clears it. The team cache, the user
 * cache and the notification helper are initialized unconditionally, after the listener is
 * registered.
 */
package com.evretra.bls.uilib.chat

import com.evretra.bls.uilib.chat.bean.FXLoginStatus
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.customattachment.CustomAttachParser
import com.evretra.bls.uilib.chat.helper.FXChatNotificationHelper
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.cache.SIMFriendCache
import com.evretra.bls.uilib.chat.helper.cache.SIMTeamCache
import com.evretra.bls.uilib.chat.helper.cache.SIMUserCache
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient

/**
 * @desc chat 模块初始化
 */
object FXChat {

    fun init() {
        SIMClient.getService(SIMMsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        //如果当前已经登录, 初始化缓存, 登录完成的话,需要在 [onLoginStatusChange] 中回调的 [initCacheAfterLogin]
        initCacheAfterLogin()
        //用户登出成功后, 需要清除缓存信息
        FXUserHelper.addOnLoginStatusChangeListener(object : FXUserHelper.OnLoginStatusChangeListener {
            override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
                if (loginStatus == FXLoginStatus.LOGGED) {
                    //登录成功，初始化缓存信息
                    FXChat.initCacheAfterLogin()
                } else {
                    //清除缓存，
                    FXChat.cleanCache()
                }
            }

        })
        //初始化群组数据和用户数据
        SIMTeamCache.init()
        SIMUserCache.init()
        FXChatNotificationHelper.init()
    }


    /**
     * 用户登录完成
     */
    internal fun initCacheAfterLogin() {
        // Stops the friend cache from being built while nobody is logged in, so the early call
        // from init does nothing before login.
        if (!FXUserHelper.isLogin()) return
        SIMFriendCache.init()
    }

    /**
     * 用户登出
     */
    internal fun cleanCache() {
        SIMFriendCache.clear()
    }


}
