/*
 * Keeps an in-memory map of user info keyed by account id, filled from pushed SDK user-update
 * events, remote fetches and local lookups. For single-account lookups, the first caller registers
 * a callback list in a pending map and issues the SDK call. Later callers for the same account
 * only append to that list. When the SDK answers, every queued callback gets the result and the
 * entry is dropped. The suspend wrappers turn these callbacks into a nullable result, and `init`
 * must run for pushed updates to reach the cache.
 */
package com.evretra.bls.uilib.chat.helper.cache

import com.evretra.bls.uilib.chat.observable.UserInfoObservable
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMUserService
import com.galvenia.sim.base.service.SIMUserServiceObserve
import com.galvenia.sim.sdk.SIMClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SIMUserCache {

    fun init(){
        // Pushed updates are cached and then broadcast through UserInfoObservable. This is the
        // only path that notifies, since every fetch path passes false to addOrUpdateUsers.
        SIMClient.getService(SIMUserServiceObserve::class.java)
            .observeUserInfoUpdate(true, object : SIMObserver<List<SIMUserInfo>> {
                override fun onEvent(data: List<SIMUserInfo>) {
                    if (data.isNotEmpty()) {
                        addOrUpdateUsers(data)
                    }
                }

            })
    }

    suspend fun getUserInfoFromRemoteBlock(account: String): SIMUserInfo? {
               // The lookup is started on the main thread, and any onFail is turned into null.
               // Callers therefore see a failed fetch and a missing user the same way.
               return withContext(Dispatchers.Main){
                   return@withContext suspendCoroutine { continuation ->
                       getUserInfoFromRemote(account, object : SIMCallBack<SIMUserInfo>{
                           override fun onSuccess(data: SIMUserInfo) {
                               continuation.resume(data)
                           }

                           override fun onFail(code: Int, msg: String?) {
                               continuation.resume(null)
                           }
                       })
                   }
               }
    }

    fun getUserInfoFromRemote(
        account: String,
        callback: SIMCallBack<SIMUserInfo>? = null
    ) {
        // A call made while a remote lookup for this account is pending joins that lookup's
        // callbacks and gets its result.
        if (requestUserInfoMap.containsKey(account)) {
            callback?.let {
                requestUserInfoMap[account]?.add(it)
            }
            return
        }
        // The list is registered in the map before fetchUserInfo is called, so calls arriving
        // while the fetch is pending join it instead of issuing a second fetch.
        val callbackList = CopyOnWriteArrayList<SIMCallBack<SIMUserInfo>>()
        callback?.let {
            callbackList.add(callback)
        }
        requestUserInfoMap[account] = callbackList
        SIMClient.getService(SIMUserService::class.java).fetchUserInfo(
            listOf(account),
            object : SIMCallBack<List<SIMUserInfo>> {
                override fun onSuccess(data: List<SIMUserInfo>) {
                    // Only the first returned user is passed to callbacks. An empty result reaches
                    // every waiter as onFail(-1, "user is null"), and addOrUpdateUsers returns
                    // early on it.
                    val simUserInfo = data.firstOrNull()
                    addOrUpdateUsers(data, false)
                    requestUserInfoMap[account]?.forEach {
                        if (simUserInfo != null) it.onSuccess(simUserInfo) else it.onFail(-1, "user is null")
                    }
                    // Dropping the entry after dispatch lets the next call for this account start
                    // a fresh fetch.
                    requestUserInfoMap.remove(account)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestUserInfoMap[account]?.forEach {
                        it.onFail(code, msg)
                    }
                    requestUserInfoMap.remove(account)
                }
            }
        )
    }

    suspend fun getUserInfoFromLocalBlock(account: String): SIMUserInfo? {
      // Same bridge as the remote wrapper: resumes with the user on success and with null on any
      // failure.
      return  withContext(Dispatchers.Main){
           return@withContext suspendCoroutine {
                getUserInfoFromLocal(account, object : SIMCallBack<SIMUserInfo>{
                    override fun onSuccess(data: SIMUserInfo) {
                        it.resume(data)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        it.resume(null)
                    }

                })
            }
        }
    }


    fun getUserInfoFromLocal(account: String, callback: SIMCallBack<SIMUserInfo>? = null) {
        // Pending local lookups are tracked apart from remote ones, so a pending remote fetch for
        // the same account does not block a local lookup.
        if (requestLocalUserInfoMap.containsKey(account)) {
            callback?.let {
                requestLocalUserInfoMap[account]?.add(it)
            }
            return
        }
        val callbackList = CopyOnWriteArrayList<SIMCallBack<SIMUserInfo>>()
        callback?.let {
            callbackList.add(callback)
        }
        requestLocalUserInfoMap[account] = callbackList

        SIMClient.getService(SIMUserService::class.java).getUserInfoList(listOf(account)) {
            val info = it.firstOrNull()
            // The result is cached only when a user was found. Otherwise each waiter gets
            // onFail(-1, "") and the cache is untouched.
            if (info != null) {
                addOrUpdateUsers(it, false)
                requestLocalUserInfoMap[account]?.forEach {
                    it.onSuccess(info)
                }
            } else {
                requestLocalUserInfoMap[account]?.forEach {
                    it.onFail(-1,"")
                }

            }
            requestLocalUserInfoMap.remove(account)
        }
    }

    /**
     * Batch fetches skip the pending-request bookkeeping, so overlapping calls each hit the SDK.
     * The whole returned list is cached and handed to the callback unchanged.
     */
    fun getUserInfoFromRemote(accounts: List<String>, callback: SIMCallBack<List<SIMUserInfo>>? = null) {
        SIMClient.getService(SIMUserService::class.java).fetchUserInfo(accounts, object : SIMCallBack<List<SIMUserInfo>>{
            override fun onSuccess(data: List<SIMUserInfo>) {
                addOrUpdateUsers(data, false)
                callback?.onSuccess(data)
            }

            override fun onFail(code: Int, msg: String?) {
                callback?.onFail(code, msg)
            }
        })
    }

    private fun addOrUpdateUsers(users: List<SIMUserInfo>, needMagnetize: Boolean = true) {
        if (users.isEmpty()) {
            return
        }
        users.forEach {
            // If the same accountId appears twice, the later entry wins. For example, [A(v1),
            // A(v2)] leaves A(v2) cached.
            accountUserMap[it.accountId] = it
        }
        // The notified id list keeps input order and duplicates, so [A, A] notifies with [A, A].
        val filterList = users.map { it.accountId }
        if (needMagnetize) {
            UserInfoObservable.notifyUserInfoChanged(filterList)
        }
    }

    /**
     * This reads only the cache and never triggers a fetch. It returns null for accounts not yet
     * loaded by any path.
     */
    fun getUserInfo(account: String): SIMUserInfo?{
        return accountUserMap[account]
    }

    private val accountUserMap = ConcurrentHashMap<String, SIMUserInfo>()

    // Callbacks waiting on an in-flight request, keyed by account, so one account is only requested once at a time
    private val requestUserInfoMap = ConcurrentHashMap<String, CopyOnWriteArrayList<SIMCallBack<SIMUserInfo>>>()

    // Callbacks waiting on an in-flight local lookup, keyed by account
    private val requestLocalUserInfoMap = ConcurrentHashMap<String, CopyOnWriteArrayList<SIMCallBack<SIMUserInfo>>>()

}
