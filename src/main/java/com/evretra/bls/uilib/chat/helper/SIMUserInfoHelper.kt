/*
 * Resolves chat user profiles and the names shown for them, and toggles message notification
 * through the SIM services. Single lookups try the in-memory SIMUserCache first, then local
 * storage, then the remote service. List lookups fill any accounts the user service did not return
 * with one remote batch call. Robot, visitor, customer and file-assistant flags are read from the
 * JSON held in SIMUserInfo.extension.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.helper.cache.SIMUserCache
import com.evretra.bls.uilib.utils.id2String
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMFriendService
import com.galvenia.sim.base.service.SIMUserService
import com.galvenia.sim.sdk.SIMClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SIMUserInfoHelper {

    /**
     * Returns only what the in-memory cache holds right now. On a miss it starts a local lookup,
     * and a remote fetch if that fails, but neither result reaches this return value, so the first
     * call for an unknown account yields null.
     */
    fun getUserInfo(account: String): SIMUserInfo? {
        var user = SIMUserCache.getUserInfo(account)
        if (user == null) {
            SIMUserCache.getUserInfoFromLocal(account, callback = object : SIMCallBack<SIMUserInfo> {
                override fun onSuccess(data: SIMUserInfo) {
                    //本地有数据不做操作
                }

                override fun onFail(code: Int, msg: String?) {
                    //本地没有数据重网络获取
                    SIMUserCache.getUserInfoFromRemote(account)
                }
            })
        }
        return user
    }

    /**
     * Each later source is queried only when the earlier ones give null, and null comes back when
     * all three miss.
     */
    suspend fun getUserInfoBlock(account: String): SIMUserInfo? {
        return SIMUserCache.getUserInfo(account)
                ?: SIMUserCache.getUserInfoFromLocalBlock(account)
                ?: SIMUserCache.getUserInfoFromRemoteBlock(account)
    }

    /**
     * Runs the callback API on the main dispatcher and suspends until a callback fires; a failure
     * resumes with null rather than throwing.
     */
    suspend fun getUserInfoListBlock(accounts: List<String>): List<SIMUserInfo>? = withContext(Dispatchers.Main) {
        suspendCoroutine {
            getUserInfoList(accounts, object : SIMCallBack<List<SIMUserInfo>> {
                override fun onSuccess(data: List<SIMUserInfo>) {
                    it.resume(data)
                }

                override fun onFail(code: Int, msg: String?) {
                    it.resume(null)
                }
            })
        }
    }

    /**
     * When the result matches the request size it is passed through as-is, without checking ids.
     */
    fun getUserInfoList(accounts: List<String>,
                        callback: SIMCallBack<List<SIMUserInfo>>?) {
        SIMClient.getService(SIMUserService::class.java)
                .getUserInfoList(accounts, callback = {
                    if (it.size == accounts.size) {
                        callback?.onSuccess(it)
                    } else {
                        // Collects requested accounts with no matching accountId; e.g. accounts
                        // [a,b,c] with [a] returned gives addList [b,c], and the callback receives
                        // [a] plus the remote results.
                        val addList = ArrayList<String>()
                        accounts.forEach { s ->
                            it.firstOrNull { info ->
                                info.accountId == s
                            } ?: addList.add(s)
                        }
                        if (addList.isNotEmpty()) {
                            SIMUserCache.getUserInfoFromRemote(addList,
                                    callback = object : SIMCallBack<List<SIMUserInfo>> {
                                        override fun onSuccess(data: List<SIMUserInfo>) {
                                            val list = arrayListOf<SIMUserInfo>()
                                            list.addAll(it)
                                            list.addAll(data)
                                            callback?.onSuccess(list)
                                        }

                                        override fun onFail(code: Int, msg: String?) {
                                            callback?.onFail(code, msg)
                                        }
                                    })
                        } else {
                            callback?.onSuccess(it)
                        }
                    }
                })
    }


    /**
     *
     * 获取用户消息展示名称
     *
     * 规则：机器人、游客单独处理；其余按 备注 > 群昵称（仅群聊） > 昵称
     */
    suspend fun getUserDisplayNameInSession(account: String, sessionType: SIMSessionType?, sessionId: String): String? {
        // Precedence is robot, visitor, friend alias, team nickname (Team sessions only), then the
        // profile nickname.
        val user = getUserInfoBlock(account)
        if (isRobot(user)) {
            return id2String(R.string.fxchat_chat_robot_user)
        } else if (isVisitor(user)) {
            return id2String(R.string.fx_chat_visitor_name) + user?.nickname
        } else {
            val alias = SIMFriendHelper.getAlias(account)
            if (!alias.isNullOrBlank()) {
                return alias
            } else {
                when (sessionType) {
                    SIMSessionType.Team -> {
                        // A blank team nickname falls back to the profile nickname.
                        val teamNick = SIMTeamHelper.getTeamNickBlock(sessionId, account)
                        return if (teamNick.isNullOrBlank()) {
                            user?.nickname
                        } else {
                            teamNick
                        }
                    }
                    else -> {
                        return user?.nickname
                    }
                }
            }
        }

    }

    /**
     * 获取用户名 备注 昵称
     */
    suspend fun getNickName(account: String): String? {
        // Unlike getUserDisplayNameInSession, a friend alias here wins even over visitor and
        // file-assistant handling, and robots get no special name.
        val alias = SIMFriendHelper.getAlias(account)
        if (!alias.isNullOrBlank()) return alias
        val user = getUserInfoBlock(account)
        if (isVisitor(user)) {
            return id2String(R.string.fx_chat_visitor_name) + user?.nickname
        } else if (isFileAssistant(user)) {
            return id2String(R.string.fx_chat_session_system_file_assistant)//- 文件助手
        } else {
            return user?.nickname
        }
    }

    /**
     * Performs no lookup; with no alias, a null nickname makes the !! assertion throw.
     */
    fun getNickName(userInfo: SIMUserInfo): String {
        val alias = SIMFriendHelper.getAlias(userInfo.accountId)
        return if (!alias.isNullOrBlank()) {
            alias
        } else {
            userInfo.nickname!!
        }
    }

    /**
     * 获取是否为需要通知的好友
     */
    suspend fun isNeedMessageNotify(account: String): Boolean = suspendCoroutine {
        // Suspends until the friend service answers.
        SIMClient.getService(SIMFriendService::class.java).isNeedMessageNotify(account) { result ->
            it.resume(result)
        }
    }

    /**
     * 设置开启关闭消息通知
     */
    fun setSessionNotify(sessionId: String, isNotify: Boolean, callback: SIMCallBack<Unit>) {
        // Without a connection the service is never called, and the callback fails with code -1
        // and a localized message.
        if (!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app())) {
            callback.onFail(-1, id2String(R.string.fx_common_load_data_not_net_message))
            return
        }
        SIMClient.getService(SIMFriendService::class.java).setMessageNotify(sessionId, isNotify, object : SIMCallBack<Boolean> {
            override fun onSuccess(data: Boolean) {
                // The Boolean from the service is ignored; any success is reported as Unit.
                callback.onSuccess(Unit)
            }

            override fun onFail(code: Int, msg: String?) {
                callback.onFail(code, msg)
            }
        })
    }

    /**
     * Yields an empty map when extension is null or blank, when parsing throws, or when the JSON
     * decodes to null, so callers only see absent keys.
     */
    private fun getExtensionMap(userInfo: SIMUserInfo): HashMap<String, Any> {
        return if (userInfo.extension.isNullOrBlank()) {
            hashMapOf()
        } else {
            try {
                SIMMessageHelper.gson.fromJson(userInfo.extension, object : TypeToken<HashMap<String, Any>>() {}.type)
                        ?: hashMapOf()
            } catch (e: Exception) {
                hashMapOf<String, Any>()
            }
        }
    }

    fun isCustomer(userInfo: SIMUserInfo?): Boolean {
        // The plain cast needs the stored value to be a Long or absent; only a value of 1 counts
        // as a customer.
        val customer = userInfo?.let { getExtensionMap(it) }?.get("customer") as Long?
        return customer?.toInt() == 1
    }

    fun getFxUserId(userInfo: SIMUserInfo?): Int? {
        return (userInfo?.let { getExtensionMap(it) }?.get("userId") as Long?)?.toInt()
    }

    fun getFxCode(userInfo: SIMUserInfo?): Int? {
        return (userInfo?.let { getExtensionMap(it) }?.get("fxCode") as Long?)?.toInt()
    }

    fun getFlagUrl(userInfo: SIMUserInfo?): String? {
        return userInfo?.let { getExtensionMap(it) }?.get("flagUrl") as String?
    }

    /**
     * The safe cast turns a missing or non-Boolean value into false.
     */
    fun isRobot(userInfo: SIMUserInfo?): Boolean {
        return userInfo?.let { getExtensionMap(it) }?.get("isRobot") as? Boolean
                ?: false
    }

    fun isFileAssistant(userInfo: SIMUserInfo?): Boolean {
        return userInfo?.let { getExtensionMap(it) }?.get("isFileAssistant") as? Boolean
                ?: false
    }


    fun isVisitor(userInfo: SIMUserInfo?): Boolean {
        // A missing userType returns false early; otherwise only the value 2 marks a visitor.
        val userType = userInfo?.let { getExtensionMap(it) }?.get("userType") as Long?
                ?: return false
        return userType.toInt() == 2
    }

    /**
     * Returns the raw Long without the visitor comparison that isVisitor applies.
     */
    fun getUserType(userInfo: SIMUserInfo?): Long? {
        return userInfo?.let { getExtensionMap(it) }?.get("userType") as Long?
    }
}
