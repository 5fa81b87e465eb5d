/*
 * Base call configuration that keeps an in-memory cache of call users keyed by account id and
 * forwards incoming room state, custom invites and terminations. Room state goes to the default
 * EventBus, while invites and terminations go to the team call service wrapper. Subclasses choose
 * invitees, send invites and send termination notices. getAvChatUser reads the cache first and
 * asks the user service only for accounts it lacks, then fills the cache from the reply. Users
 * added earlier through registerAvChatUser therefore let later lookups skip the network, and
 * nothing in this class ever removes an entry.
 */
package com.galvenia.lib_avchat_ui.avchat.out

import android.app.Activity
import android.content.Context
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_avchat_ui.avchat.teamavchat.apiwrap.SIMRTCTeamServiceWrap
import com.galvenia.savchat.ISTLAVChatOptions
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.base.service.SIMUserService
import com.galvenia.sim.sdk.SIMClient
import org.greenrobot.eventbus.EventBus

abstract class SIMAVChatConfig : ISTLAVChatOptions {
    /**
     * Filled by registerAvChatUser and by fetch replies, and read by both getAvChatUser overloads;
     * a repeated id overwrites the earlier entry.
     */
    val userCache: MutableMap<String, SIMAVChatUser> = mutableMapOf()
    /**
     * Builds a new object from the current user info on every read, calling getCurUserInfo once
     * per field.
     */
    open val myInfo: SIMAVChatUser
        get() = SIMAVChatUser(
            SIMUserInfoManager.INSTANCE.getCurUserInfo().accountId,
            SIMUserInfoManager.INSTANCE.getCurUserInfo().nickname,
            SIMUserInfoManager.INSTANCE.getCurUserInfo().avatarUrl
        )

    fun receiveRoomState(intent:SIMAVChatIntent){
        // Any subscriber on the default bus that accepts SIMAVChatIntent receives this intent.
        EventBus.getDefault().post(intent)
    }

    fun receiveCustomInvite(intent: SIMAVChatIntent) {
        SIMRTCTeamServiceWrap.instance.onReceiveCustomInvite(intent)
    }

    /**
     * 终止通知
     */
    fun receiveInviteTerminate(roomId: String, terminateReason: Int, terminateUser: List<SIMAVChatUser>) {
        SIMRTCTeamServiceWrap.instance.onReceiveInviteTerminate(roomId, terminateReason, terminateUser)
    }


    /**
     * 将用户信息添加到缓存中
     */
    fun registerAvChatUser(user: SIMAVChatUser) {
        // Entries added here count as cached, so getAvChatUser will not fetch these ids from the
        // server.
        userCache[user.id] = user
    }


    /**
     * 优先从缓存获取用户信息，缓存中缺失的账号再向服务端拉取
     */
    fun getAvChatUser(
        account: List<String>,
        resultCallBack: SIMCallBack<List<SIMAVChatUser>>
    ) {
        // A LinkedHashSet drops duplicate accounts but keeps request order, so each missing id is
        // requested once.
        val unCacheAccount: MutableSet<String> = LinkedHashSet()
        for (a in account) {
            if (userCache[a] == null) {
                unCacheAccount.add(a)
            }
        }
        if (unCacheAccount.isNotEmpty()) {
            SIMClient.getService(SIMUserService::class.java).fetchUserInfo(unCacheAccount.toList(), object : SIMCallBack<List<SIMUserInfo>> {
                override fun onSuccess(list: List<SIMUserInfo>) {
                    for (user in list) {
                        // Cached before the result is built, so the next lookup for these ids
                        // needs no network call.
                        userCache[user.accountId] = convert(user)
                    }
                    val returnList: MutableList<SIMAVChatUser> = ArrayList()
                    // The result follows the request order and skips ids the server did not
                    // return. Requesting [a, b] when only a comes back yields [a], and a
                    // duplicated request id appears twice.
                    for (a in account) {
                        val user = userCache[a]
                        if (user != null) {
                            returnList.add(user)
                        }
                    }
                    resultCallBack.onSuccess(returnList)
                }

                override fun onFail(code: Int, message: String?) {
                    // On failure nothing is cached, and the caller gets the code and message
                    // unchanged.
                    resultCallBack.onFail(code, message)
                }
            })
        } else {
            // Every requested id was already cached. An empty account list also lands here and
            // yields an empty list with no network call.
            val returnList: MutableList<SIMAVChatUser> = ArrayList()
            for (a in account) {
                var user = userCache[a]
                if (user == null) {
                    user = SIMAVChatUser(a, "", "")
                }
                returnList.add(user)
            }
            resultCallBack.onSuccess(returnList)
        }
    }
    fun getAvChatUser(account: String, resultCallBack: SIMCallBack<SIMAVChatUser?>) {
        val accounts = listOf(account)
        getAvChatUser(accounts, object : SIMCallBack<List<SIMAVChatUser>> {
            override fun onSuccess(param: List<SIMAVChatUser>) {
                // Yields null when the lookup returned nothing for this account.
                resultCallBack.onSuccess(if (param.isEmpty()) null else param[0])
            }

            override fun onFail(code: Int, message: String?) {
                resultCallBack.onFail(code, message)
            }
        })
    }

    fun getTeamInfo(teamId: String, resultCallBack: SIMCallBack<SIMTeam>) {
        val teamService: SIMTeamService =
            SIMClient.getService(SIMTeamService::class.java)
        // Hands the caller's callback straight to the team service, so success and failure come
        // from queryTeam.
        teamService.queryTeam(teamId,resultCallBack)
    }

    private fun convert(user: SIMUserInfo): SIMAVChatUser {
        return SIMAVChatUser(user.accountId, user.nickname, user.avatarUrl)
    }

    /**
     * 选择发起音视频抄送邀请的成员
     *
     * @param avChatIntent intent数据
     */
    abstract fun selectMembersToInvite(avChatIntent: SIMAVChatIntent)

    /**
     * 发送音视频抄送邀请
     *
     * @param intent intent数据
     * @param inviteMembers 抄送通知的成员
     */
    abstract fun sendCustomInvite(intent: SIMAVChatIntent, inviteMembers: List<String>)

    /**
     * 发送音视频终止通知
     *
     * @param intent intent数据
     * @param terminateReason 终止原因
     */
    abstract fun sendInviteTerminate(intent: SIMAVChatIntent, terminateReason: Int)


    /**
     * 获取不同通话的Activity
     * 具体到哪一个通话类型 由开发者自己设置
     * @return 不同通话的Activity
     */
    override fun getEntranceActivity(): Class<out Activity>? {
        // Defaults to no entrance activity; subclasses override this to supply one.
        return null;
    }

    /**
     * 获取服务器时间
     * @return serviceTime
     */
     fun getServiceTime():Long{
         // Returns the local device clock in epoch milliseconds rather than a value from any
         // server, and the method is not open.
         return System.currentTimeMillis()
     }

    /**
     * 获取消息提醒的图标
     *
     * @return iconId
     */
    override fun getNotificationIconRes(): Int {
        // Uses the host application's own icon, read from its package info at flag 0.
        return BLAndroidUtils.app().packageManager.getPackageInfo(BLAndroidUtils.app().packageName, 0).applicationInfo.icon
    }

    /**
     * 注销时的回调
     */
   override fun logout(context: Context) {

    }

}
