/*
 * Keeps an in-memory map of friends keyed by friend id. The map is filled by one remote fetch in
 * init and then kept current by a change observer that init also registers. clear empties the map
 * and unregisters that same observer instance. Until the fetch succeeds, lookups return null or an
 * empty list. Each change notification updates the map first and then tells
 * ContactChangedObservable.
 */
package com.evretra.bls.uilib.chat.helper.cache

import com.evretra.bls.uilib.chat.observable.ContactChangedObservable
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMFriendChangedNotify
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.base.service.SIMFriendServiceObserve
import com.galvenia.sim.sdk.SIMClient
import java.util.concurrent.ConcurrentHashMap

object SIMFriendCache {
    /**
     * Keyed by friendId, so a repeated id replaces the earlier entry.
     */
    private val friendMap = ConcurrentHashMap<String, SIMFriend>()

    fun init() {
        SIMClient.getService(SIMFriendService::class.java)
            .getFriends(object : SIMCallBack<List<SIMFriend>> {
                override fun onSuccess(data: List<SIMFriend>) {
                    val userIds = mutableSetOf<String>()
                    data.forEach {
                        friendMap[it.friendId] = it
                        userIds.add(it.friendId)
                    }
                    // 初始化用户信息缓存
                    SIMUserCache.getUserInfoFromRemote(userIds.toList())
                }

                // On failure nothing is stored, so the map fills only from later change
                // notifications.
                override fun onFail(code: Int, msg: String?) {

                }
            })

        SIMClient.getService(SIMFriendServiceObserve::class.java)
            .observeFriendChangedNotify(true, observeFriendChangedNotify)
    }

    fun clear() {
        friendMap.clear()
        SIMClient.getService(SIMFriendServiceObserve::class.java)
            .observeFriendChangedNotify(false, observeFriendChangedNotify)
    }

    fun getFriendByAccount(account: String): SIMFriend? = friendMap[account]

    /**
     * The returned list is a copy, so later map changes do not alter it.
     */
    fun getAllFriends(): List<SIMFriend> = friendMap.values.toList()

    /**
     * 好友关系变更
     */
    private val observeFriendChangedNotify: (SIMFriendChangedNotify) -> Unit =
        { changeNotify ->
            // added or updated
            val addedOrUpdatedUserIds = mutableListOf<String>()
            changeNotify.addedOrUpdatedFriends.forEach {
                friendMap[it.friendId] = it
                addedOrUpdatedUserIds.add(it.friendId)
            }
            if (addedOrUpdatedUserIds.isNotEmpty()) {
                // 通知
                ContactChangedObservable.notifyAddedOrUpdated(addedOrUpdatedUserIds)
            }

            // delete
            val deletedIds = mutableListOf<String>()
            changeNotify.deletedFriends.forEach {
                // An id missing from the map is still reported as deleted.
                friendMap.remove(it)
                deletedIds.add(it)
            }
            if (deletedIds.isNotEmpty()) {
                // 通知
                ContactChangedObservable.notifyDelete(deletedIds)
            }
        }
}
