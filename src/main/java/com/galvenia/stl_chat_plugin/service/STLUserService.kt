/*
 * Routes Flutter method-channel calls for the "user" host to the SIM client's user and friend
 * services, and pushes user-info and friend-change events back to Dart over the inherited channel.
 * onMethodCall dispatches by method name to one handler, which answers through the
 * STLMethodChannelResult it is given. Friend data always goes through syncFriendUserInfo, which
 * joins each SIMFriend with its SIMUserInfo and converts the pair with UserConvert. The two
 * observers are registered by subscribeUserService and removed by unsubscribeUserService using the
 * same stored instances, so the calls are meant to be paired.
 */
package com.galvenia.stl_chat_plugin.service

import com.google.gson.Gson
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMFriendChangedNotify
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMFriendFieldEnum
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.base.service.SIMFriendServiceObserve
import com.galvenia.sim.base.service.SIMUserService
import com.galvenia.sim.base.service.SIMUserServiceObserve
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.bean.user.STLChatFriendInfo
import com.galvenia.stl_chat_plugin.convert.UserConvert
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class STLUserService: STLService() {

    /**
     * Reads HOST on each access rather than storing a copy.
     */
    override val host: String
        get() = HOST

    val HOST = "user"

    //订阅通知
    private val _METHOD_SUBSCRIBE_USER_SERVICE = "subscribeUserService"
    private val _METHOD_UNSUBSCRIBE_USER_SERVICE = "unsubscribeUserService"
    // 获取用户信息
    private val _METHOD_FETCH_USER_INFO = "fetchUserInfo"
    private val _METHOD_GET_USER_INFO = "getUserInfo"

    // 获取好友信息
    private val _METHOD_GET_FRIEND_INFO = "getFriendInfo"
    // 更新好友信息
    private val _METHOD_UPDATE_FRIEND_INFO = "updateFriendInfo"
    // 判断是否是好友
    private val _METHOD_IS_MY_FRIEND = "isMyFriend"

    private val _METHOD_DELETE_FRIEND = "deleteFriend"


    // On 系列
    private val _METHOD_ON_USER_INFO_CHANGE = "onUserInfoChange"
    private val _METHOD_ON_FRIEND_DELETE = "onFriendDelete"

    private val _METHOD_GET_FRIEND_BY_ACCOUNT = "getFriendByAccount"
    private val _METHOD_SET_MESSAGE_NOTIFY = "setMessageNotify"
    private val _METHOD_IS_NEED_MESSAGE_NOTIFY = "isNeedMessageNotify"
    private val _METHOD_ON_MESSAGE_NOTIFY_CHANGE = "onMessageNotifyChange"

    private val _METHOD_GET_MUTE_MESSAGE_NOTIFY_FRIENDS = "getMuteMessageNotifyFriends"

    /**
     * Arguments are cast without checks: a list of accounts for the two user-info methods, a map
     * for updateFriendInfo and setMessageNotify, and a single account string for the rest. A
     * method name matching no branch falls through, and nothing is sent on result.
     */
    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        when (call.method) {
            _METHOD_SUBSCRIBE_USER_SERVICE -> {
                subscribeUserService(result)
            }
            _METHOD_UNSUBSCRIBE_USER_SERVICE -> {
                unsubscribeUserService(result)
            }
            _METHOD_FETCH_USER_INFO -> {
                fetchUserInfo(call.method, call.arguments as List<String>, result)
            }
            _METHOD_GET_USER_INFO -> {
                getUserInfo(call.arguments as List<String>, result)
            }
            _METHOD_GET_FRIEND_INFO -> {
                getFriends(result)
            }
            _METHOD_UPDATE_FRIEND_INFO -> {
                updateFriendInfo(call.arguments as Map<String, Any>, result)
            }
            _METHOD_IS_MY_FRIEND -> {
                isMyFriend(call.arguments as String, result)
            }
            _METHOD_DELETE_FRIEND -> {
                deleteFriend(call.arguments as String, result)
            }

            _METHOD_GET_FRIEND_BY_ACCOUNT -> getFriendByAccount(call.arguments as String, result)
            _METHOD_SET_MESSAGE_NOTIFY -> setMessageNotify(call.arguments as Map<String, Any>, result)
            _METHOD_IS_NEED_MESSAGE_NOTIFY -> isNeedMessageNotify(call.arguments as String?, result)
            _METHOD_GET_MUTE_MESSAGE_NOTIFY_FRIENDS -> getMuteMessageNotifyFriends(result)
        }
    }

    /**
     * Forwards the mute list from the friend service to Dart without conversion.
     */
    private fun getMuteMessageNotifyFriends(result: STLMethodChannelResult) {
        SIMClient.getService(SIMFriendService::class.java).getMuteList {
            result.onSuccess(it)
        }
    }

    /**
     * The !! means a null argument throws before the friend service is called.
     */
    private fun isNeedMessageNotify(account: String?, result: STLMethodChannelResult) {
        SIMClient.getService(SIMFriendService::class.java)
            .isNeedMessageNotify(account!!) {
                result.onSuccess(it)
            }
    }

    /**
     * Expects the keys "account" (String) and "isNeedNotify" (Boolean); a missing or mistyped
     * value throws at the cast. SimpleSimCallback reports the outcome on result.
     */
    private fun setMessageNotify(params: Map<String, Any>, result: STLMethodChannelResult) {
        SIMClient.getService(SIMFriendService::class.java)
            .setMessageNotify(params["account"] as String, params["isNeedNotify"] as Boolean, SimpleSimCallback(result))
    }

    private fun deleteFriend(friendAccount: String, result: STLMethodChannelResult) {
        BLog.e("SIM 未实现 deleteFriend")
        result.onFail(msg = "SIM 未实现 deleteFriend")
    }

    /**
     * Hands the account list to fetchUserInfo; SimpleSimCallback2 wraps result and applies the
     * lambda, which maps the returned SIMUserInfo list through UserConvert before it is sent.
     */
    private fun fetchUserInfo(name: String, arguments: List<String>, result: STLMethodChannelResult) {
        SIMClient.getService(SIMUserService::class.java)
            .fetchUserInfo(arguments, SimpleSimCallback2(result) { data ->
                UserConvert.convertToSTLChatUserInfo(data)
            })
    }

    /**
     * Only "alias" is copied into the field map, and other keys are ignored. For example,
     * {"account":"a1","alias":"Bob"} becomes updateFriendFields("a1", {ALIAS: "Bob"}). Without an
     * alias the map is empty, and a missing account is sent as an empty string.
     */
    private fun updateFriendInfo(params: Map<String, Any>?, result: STLMethodChannelResult) {
        SIMClient.getService(SIMFriendService::class.java)
            .updateFriendFields(params?.get("account") as String? ?: "", HashMap<SIMFriendFieldEnum, Any>().apply {
                params?.get("alias")?.let {
                    put(SIMFriendFieldEnum.ALIAS, it)
                }
            }, SimpleSimCallback(result))
    }

    /**
     * This callback carries only the user list and has no failure branch, so result only ever gets
     * success here.
     */
    private fun getUserInfo(arguments: List<String>, result: STLMethodChannelResult) {
        SIMClient.getService(SIMUserService::class.java)
            .getUserInfoList(arguments) {
                result.onSuccess(UserConvert.convertToSTLChatUserInfo(it))
            }
    }

    /**
     * The failure code is turned into a string. On success the friends are merged with their user
     * info before Dart sees them.
     */
    private fun getFriends(result: STLMethodChannelResult) {
        SIMClient.getService(SIMFriendService::class.java)
            .getFriends(object: SIMCallBack<List<SIMFriend>> {
                override fun onFail(code: Int, msg: String?) {
                    result.onFail(code.toString(), msg)
                }

                override fun onSuccess(friends: List<SIMFriend>) {
                    syncFriendUserInfo(friends) {
                        result.onSuccess(it)
                    }
                }

            })
    }

    /**
     * The lookups run in sequence on the main dispatcher. Each suspendCoroutine resumes once its
     * SIM callback fires. The scope is created per call and is never cancelled.
     */
    private fun getFriendByAccount(friendAccount: String, result: STLMethodChannelResult) {
        CoroutineScope(Dispatchers.Main).launch {
            // 依次获取好友信息和用户信息
            val friendInfo = suspendCoroutine<SIMFriend?> { continuation ->
                SIMClient.getService(SIMFriendService::class.java).getFriendByAccount(friendAccount) {
                    continuation.resume(it)
                }
            }

            val userInfo = suspendCoroutine<SIMUserInfo?> { continuation ->
                SIMClient.getService(SIMUserService::class.java).getUserInfoList(listOf(friendAccount)) {
                    continuation.resume(it.firstOrNull())
                }
            }

            // 两者都获取到时返回好友信息，否则返回空
            if (friendInfo != null && userInfo != null) {
                // Both lookups found the account, so the friend record and user info are merged
                // into one object.
                result.onSuccess(UserConvert.convertTo(friendInfo, userInfo))
            } else {
                // A missing friend or user is reported as a successful null, not as a failure.
                result.onSuccess(null)
            }
        }
    }

    /**
     * Sends the friend service's answer to Dart as is.
     */
    fun isMyFriend(account: String, result: STLMethodChannelResult) {
        SIMClient.getService(SIMFriendService::class.java).isMyFriend(account) {
            result.onSuccess(it)
        }
    }

    /**
     * Event name for added or updated friends. The payload is the JSON of the merged friend list.
     */
    val _METHOD_ON_FRIEND_CHANGE = "onFriendChange"

    val userInfoObserver: SIMObserver<List<SIMUserInfo>> = object : SIMObserver<List<SIMUserInfo>> {
        override fun onEvent(data: List<SIMUserInfo>) {
            // The safe call skips the event while channel is null. Otherwise the converted list is
            // sent as a JSON string.
            channel?.invokeMethod(_METHOD_ON_USER_INFO_CHANGE, Gson().toJson(UserConvert.convertToSTLChatUserInfo(data)))
        }
    }

    /**
     * Replies success as soon as both observers are handed over, without waiting for any
     * confirmation from SIM.
     */
    fun subscribeUserService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMUserServiceObserve::class.java).observeUserInfoUpdate(true, userInfoObserver)
        SIMClient.getService(SIMFriendServiceObserve::class.java).observeFriendChangedNotify(true, friendInfoObserver)
        result.onSuccess(null)
    }

    /**
     * Removal passes the same observer instances used to register. Both are vals, so their
     * identity stays the same across calls.
     */
    fun unsubscribeUserService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMUserServiceObserve::class.java).observeUserInfoUpdate(false, userInfoObserver)
        SIMClient.getService(SIMFriendServiceObserve::class.java).observeFriendChangedNotify(false, friendInfoObserver)
        result.onSuccess(null)
    }


    /**
     * Added or updated friends are merged first and then sent as JSON. Deleted friends are sent as
     * the raw deletedFriends value. If one notify has both, the change event is sent only after
     * the lookups finish, so it can arrive after the delete event.
     */
    val friendInfoObserver: (SIMFriendChangedNotify) -> Unit = { friendChangedNotify ->
        if (friendChangedNotify.addedOrUpdatedFriends.isNullOrEmpty().not()) {
            syncFriendUserInfo(friendChangedNotify.addedOrUpdatedFriends) {
                channel?.invokeMethod(_METHOD_ON_FRIEND_CHANGE, Gson().toJson(it))
            }
        }
        if (friendChangedNotify.deletedFriends.isNullOrEmpty().not()) {
            channel?.invokeMethod(_METHOD_ON_FRIEND_DELETE, friendChangedNotify.deletedFriends)
        }
    }




    // 同步好友信息
    fun syncFriendUserInfo(
        friends: List<SIMFriend>,
        resultCallback: (MutableList<STLChatFriendInfo>) -> Unit
    ) {
        // accounList serves as the set of accounts still waiting for user info. friendMap links
        // each account back to its SIMFriend. If a friendId repeats, the map keeps the last
        // friend, but the list holds the account twice.
        val accounList = arrayListOf<String>()
        val friendMap = hashMapOf<String, SIMFriend>()
        friends.forEach {
            accounList.add(it.friendId)
            friendMap[it.friendId] = it
        }

        // This one list collects results from both stages and is passed to resultCallback.
        val result = arrayListOf<STLChatFriendInfo>()

        // 如果账号列表为空，直接返回空结果
        if (accounList.isEmpty()) {
            resultCallback(result)
            return
        }

        // 先通过 getUserInfoList 获取用户信息
        SIMClient.getService(SIMUserService::class.java).getUserInfoList(accounList) {
            // Example: friends a, b, c with local info for a and c gives result [a, c] and pending
            // [b]. Only b is then fetched. If an account is not in friendMap, null is passed to
            // convertTo.
            it.forEach { userInfo ->
                result.add(UserConvert.convertTo(friendMap[userInfo.accountId], userInfo))
                // 从待获取列表中移除已经获取到的用户
                accounList.remove(userInfo.accountId)
            }

            // 检查是否还有未获取到的用户信息
            if (accounList.isNotEmpty()) {
                // 通过 fetchUserInfo 拉取剩余的用户信息
                SIMClient.getService(SIMUserService::class.java)
                    .fetchUserInfo(accounList, object : SIMCallBack<List<SIMUserInfo>> {
                        // The partial result is still passed on, so getFriends reports success
                        // even if the fetch fails.
                        override fun onFail(code: Int, msg: String?) {
                            // 即使获取失败，也返回已经获取到的部分结果
                            resultCallback.invoke(result)
                        }

                        // Fetched users are added after the local ones, so the result order
                        // follows the two stages, not the input order.
                        override fun onSuccess(it: List<SIMUserInfo>) {
                            it.forEach { userInfo ->
                                result.add(UserConvert.convertTo(friendMap[userInfo.accountId], userInfo))
                            }
                            // 所有信息获取完成后返回结果
                            resultCallback.invoke(result)
                        }
                    })
            } else {
                // 所有信息都已获取到，直接返回结果
                resultCallback.invoke(result)
            }
        }
    }
}
