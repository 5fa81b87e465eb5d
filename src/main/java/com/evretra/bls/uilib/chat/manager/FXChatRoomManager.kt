/*
 * Keeps an in-memory list of the user's chat rooms. The list is filled by a room-list HTTP query
 * and updated one room at a time by detail queries. init polls the list query on an IO coroutine,
 * then notifies registered listeners and preloads recent messages for each room. After polling
 * stops, it subscribes to login changes so that a logout empties the list.
 * queryChatRoomInfoDetailBlock suspends on fetchChatroomDetail, which merges concurrent requests
 * for one room into a single HTTP call and swaps the room's list entry for the detail bean before
 * passing the result to every waiting callback.
 */
package com.evretra.bls.uilib.chat.manager

import com.evretra.bls.uilib.chat.bean.FXChatroomBean
import com.evretra.bls.uilib.chat.bean.FXChatroomDetailBean
import com.evretra.bls.uilib.chat.bean.FXLoginStatus
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object FXChatRoomManager {
    /**
     * Shared by all callers; the copy-on-write list lets readers iterate while network callbacks
     * clear, add or replace entries.
     */
    private var allCharRoom: CopyOnWriteArrayList<FXChatroomBean>? = CopyOnWriteArrayList<FXChatroomBean>()
    fun getAllCharRoom() = allCharRoom

    /**
     * Each call starts its own polling coroutine and registers the login listener once that
     * polling stops.
     */
    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            // The room query asks for a retry (errCode 3) until it can be answered
            var retry = true
            while (retry) {
                retry = queryAllChatRooms()
                // Success, a failed sub-code or any error other than 3 ends the loop, and
                // listeners then receive the current list, which keeps its old contents if the
                // query failed.
                if (retry) {
                    delay(1000L)
                } else if (allCharRoom != null) {
                    for (listener in onChatRoomChangeListenerSet) {
                        listener(allCharRoom!!)
                    }
                    // Preloading runs in a separate supervisor scope, so the login listener below
                    // is registered without waiting for it. For each room, an empty message
                    // stamped one second after now is the anchor, and 40 messages are requested in
                    // the FRONT direction.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        for (info in allCharRoom ?: return@launch) {
                            val message = SIMClient.getService(SIMMsgService::class.java).createEmptyMessage(
                                info.chatRoomId,
                                SIMSessionType.SuperTeam,
                                BLTimeUtils.getNowMills() + 1000
                            )
                            SIMMessageHelper.getMessages(message, 40, SIMGetMessageDirection.FRONT)
                        }
                    }
                }
            }
            // Registered only after polling ends, so a logout during polling does not clear the
            // list through this listener.
            FXUserHelper.addOnLoginStatusChangeListener(userLoginStatus)
        }

    }

    private val userLoginStatus = object : FXUserHelper.OnLoginStatusChangeListener {
        override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
            // Only the contents are dropped; the list object stays, so holders of getAllCharRoom
            // see it empty.
            if (loginStatus == FXLoginStatus.NOT_LOGIN) {
                allCharRoom?.clear()
            }
        }
    }

    /**
     * Returns true only for errCode 3, which init treats as a retry. Success, a failed sub-code
     * and other errors all return false.
     */
    suspend fun queryAllChatRooms(): Boolean = suspendCoroutine { continuation ->
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.queryChatRoomList, 2)
        param.addQuery("optUserId", FXUserHelper.userId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            // Resuming a continuation twice throws, so later callback calls are ignored.
            var hasResume = false

            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, FXChatroomBean::class.java)
                    // The whole list is replaced, which also drops any detail beans stored earlier
                    // by fetchChatroomDetail.
                    allCharRoom?.clear()
                    allCharRoom?.addAll(list)
                }
                if (!hasResume) {
                    hasResume = true
                    continuation.resume(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (!hasResume) {
                    hasResume = true
                    if (errCode == 3) {
                        continuation.resume(true)
                    } else {
                        continuation.resume(false)
                    }
                }
            }

        })
    }

    /**
     * Linear search of the cache; null when the room is not listed or the list is empty or null.
     */
    fun queryChatRoomInfo(roomId: String) = allCharRoom?.firstOrNull { it.chatRoomId == roomId }

    /**
     * A cached detail bean is returned without a request. Otherwise the fetch stores the detail in
     * the cache and this reads it back, so a failed sub-code, an error or a response for another
     * room id yields null.
     */
    suspend fun queryChatRoomInfoDetailBlock(roomId: String): FXChatroomDetailBean? {
        val bean = queryChatRoomInfo(roomId)
        if (bean is FXChatroomDetailBean) {
            return bean
        }
        return suspendCancellableCoroutine { continuation ->
            fetchChatroomDetail(roomId, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    val bean = queryChatRoomInfo(roomId)
                    continuation.resume(bean as? FXChatroomDetailBean)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    continuation.resume(null)
                }
            })
        }
    }

    /**
     * Called in registration order. Adding the same lambda twice keeps one entry, and removal
     * needs the exact instance that was registered.
     */
    internal val onChatRoomChangeListenerSet = linkedSetOf<(List<FXChatroomBean>) -> Unit>()

    fun registerOnChatRoomChangeListener(
        onChatRoomChangeListener: (List<FXChatroomBean>) -> Unit,
        register: Boolean
    ) {
        if (register) {
            onChatRoomChangeListenerSet.add(onChatRoomChangeListener)
        } else {
            onChatRoomChangeListenerSet.remove(onChatRoomChangeListener)
        }
    }

    /**
     * Maps each room id to the callbacks waiting on its in-flight detail request; an entry exists
     * only while that request runs.
     */
    private val requestCharRoomMap = ConcurrentHashMap<String, MutableList<SimpleCallBack>>()

    fun fetchChatroomDetail(chatRoomId: String, callback: SimpleCallBack?) {
        // A request for this room is already running, so the callback joins it instead of sending
        // a second request; a null callback is dropped.
        if (requestCharRoomMap.containsKey(chatRoomId)) {
            callback?.let { requestCharRoomMap[chatRoomId]?.add(it) }
            return
        }
        requestCharRoomMap[chatRoomId] = mutableListOf<SimpleCallBack>().apply {
            callback?.let { add(it) }
        }
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.queryChatRoomInfo, 2)
        param.addQuery("optUserId", FXUserHelper.userId.toString())
        param.addQuery("chatRoomId", chatRoomId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val bean =
                        BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, FXChatroomDetailBean::class.java)
                    // The detail bean replaces the room's entry in place, or is appended when the
                    // room is not in the list yet.
                    val index =
                        allCharRoom?.indexOfFirst { it.chatRoomId == bean.chatRoomId } ?: -1
                    if (index != -1) {
                        allCharRoom?.set(index, bean)
                    } else {
                        allCharRoom?.add(bean)
                    }
                }
                // Waiters get the raw response even when the sub-code failed, so each must check
                // it. Removing the entry afterwards lets the next call start a fresh request.
                requestCharRoomMap[chatRoomId]?.forEach {
                    it.onSuccess(returnModel)
                }
                requestCharRoomMap.remove(chatRoomId)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Every waiter receives the same error before the room is freed for a new request.
                requestCharRoomMap[chatRoomId]?.forEach {
                    it.onError(isServerError, errCode, strErrMsg)
                }
                requestCharRoomMap.remove(chatRoomId)
            }

        })
    }

}
