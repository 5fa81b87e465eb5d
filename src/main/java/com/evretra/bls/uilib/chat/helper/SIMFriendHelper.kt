package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.chat.helper.cache.SIMFriendCache
import com.evretra.bls.uilib.chat.helper.cache.SIMUserCache
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.sdk.SIMClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Friend lookups for the chat screens: alias and friend list come from [SIMFriendCache], the
 * friendship check asks the friend service.
 */
object SIMFriendHelper {

    /**
     * 好友备注，非好友或未设置时为 null
     */
    fun getAlias(account: String): String? = SIMFriendCache.getFriendByAccount(account)?.alias

    /**
     * 是否为好友
     */
    suspend fun isMyFriend(account: String): Boolean = suspendCoroutine {
        SIMClient.getService(SIMFriendService::class.java).isMyFriend(account) { result ->
            it.resume(result)
        }
    }

    /**
     * 缓存中的全部好友
     */
    fun getAllFriends(): List<SIMFriend> = SIMFriendCache.getAllFriends()

    /**
     * 好友中的文件助手（只查内存缓存的用户信息）
     */
    fun findFileAssistant(): SIMFriend? = getAllFriends().firstOrNull {
        SIMUserInfoHelper.isFileAssistant(SIMUserCache.getUserInfo(it.friendId))
    }

    /**
     * 好友中的文件助手（缓存未命中时查本地与远端用户信息）
     */
    suspend fun findFileAssistantBlock(): SIMFriend? = getAllFriends().firstOrNull {
        SIMUserInfoHelper.isFileAssistant(SIMUserInfoHelper.getUserInfoBlock(it.friendId))
    }

    /**
     * 添加好友，返回值见 [FXAddFriendHelper.performAddFriend]
     */
    suspend fun performAddFriend(userId: Int): Int = FXAddFriendHelper.performAddFriend(userId)
}
