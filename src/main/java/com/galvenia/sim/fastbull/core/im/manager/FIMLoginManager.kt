/*
 * Keeps the IM login state in one singleton. autoLogin restores a saved self-user at startup.
 * loginCallback parses the server's login reply, saves it, opens the per-user database, sets
 * bucket info and starts offline-message and data sync. logout and kickOut tear that state down
 * again. The callback set by setOnLoginCallback is answered once, after the data sync reports
 * success or error or at once when the reply fails, and is then cleared. Status changes reach
 * registered observers only when they differ from the last status sent.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.constant.SIMErrorCode
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.bean.SIMOnlineStatus
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.base.utils.SIMSpUtils
import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.bean.SelfUserInfo
import com.galvenia.sim.fastbull.core.bean.SimpleSessionBean
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.utils.IoCoroutineScope
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt
import com.galvenia.sim.fastbull.core.utils.ext.NettyExt
import io.netty.channel.ChannelHandlerContext
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * IM 登录、登出管理
 */
internal object FIMLoginManager {
    private const val TAG = "FIMLoginManager"
    private const val KEY_USER_INFO = "user_info"

    /**
     * Every branch that answers it sets it back to null, so a later login result cannot fire the
     * same callback twice.
     */
    private var onLoginCallback: SIMCallBack<String>? = null // 开发者登录回调

    /**
     * Null until the first changeOnlineStatus call, so the first status is always delivered.
     */
    private var curConnectionStatus: Int? = null // 当前连接状态
    /**
     * Copy-on-write, so the dispatch loop in changeOnlineStatus iterates a snapshot and add or
     * remove during dispatch does not throw. Adding the same observer twice keeps one entry.
     */
    private val onlineStatusObserverSet = CopyOnWriteArraySet<SIMObserver<Int>>()
    /**
     * Set to true after a successful login and false by exit.
     */
    internal var needRetryConnect = true

    val curAccount get() = SIMUserInfoManager.INSTANCE.curUserInfo.accountId

    fun getNeedRetryConnect(): Boolean {
        return needRetryConnect
    }

    /**
     * 自动登录
     */
    fun autoLogin() {
        // Reads the JSON body that loginCallback saved. Nothing is sent to the server here.
        val curUserInfoJson = SIMSpUtils.getString(KEY_USER_INFO)
        SIMLog.i(TAG, "FB IM autoLogin, $curUserInfoJson")
        // Blank when nothing was saved or after exit removed the key, so no user or database is
        // set up.
        if (curUserInfoJson.isBlank()) return
        val curUserInfo = STLGsonAdapter.buildGson()
            .fromJson<SelfUserInfo>(curUserInfoJson, object : TypeToken<SelfUserInfo>() {}.type)
        SIMUserInfoManager.INSTANCE.curUserInfo = curUserInfo.toSIMUserInfo()
        // Opens the per-user database for the stored userId, the same call loginCallback makes
        // after a live login.
        FIMDatabaseManager.init(curUserInfo.userId)// 初始化数据库
    }

    /**
     * 登录结果回调
     */
    fun loginCallback(msg: PkgDataBean, ctx: ChannelHandlerContext?) {
        SIMLog.i(TAG, "FB IM loginSuccess, ${msg.data}")
        // When msg.data is null, result is null and control falls through to the failure path at
        // the end.
        val result = msg.data?.let {
            STLGsonAdapter.buildGson()
                .fromJson<ReturnModel<String>>(it, object : TypeToken<ReturnModel<String>>() {}.type)
        }
        if (result?.isSuccess == true) {
            val body = result.bodyMessage
            if (body != null) {
                val selfUserInfo = STLGsonAdapter.buildGson()
                    .fromJson<SelfUserInfo>(body, object : TypeToken<SelfUserInfo>() {}.type)
                if (selfUserInfo != null) {
                    // Stores the raw body rather than re-serializing it, so autoLogin later parses
                    // exactly this JSON.
                    SIMSpUtils.putString(KEY_USER_INFO, body)
                    val userId = selfUserInfo.userId
                    SIMUserInfoManager.INSTANCE.curUserInfo = selfUserInfo.toSIMUserInfo()
                    // A null or blank token leaves the previous bucket info in place.
                    FIMManager.setBuckInfo(selfUserInfo.awsStsToken)

                    FIMDatabaseManager.init(userId)
                    syncOfflineData(ctx)
                    isNeedRetryConnect(true)
                    // 拉取数据
                    with(FlowExt) {
                        // The callback is answered only from this collector. LOGINED is announced
                        // only on SUCCESS, so a failed sync fails the callback without marking the
                        // user logged in. Other statuses are ignored.
                        DataSyncManager.syncData(userId).collectSTLResource(FlowCollector { resource: STLResource<SIMUserInfo> ->
                            when (resource.status) {
                                SIMStatus.SUCCESS -> {
                                    // Replaces the user info taken from the login body with the
                                    // synced one before the callback sees the userId.
                                    SIMUserInfoManager.INSTANCE.curUserInfo = resource.data!!
                                    // 异步任务处理完成后执行后续操作
                                    onLoginCallback?.onSuccess(userId)
                                    onLoginCallback = null
                                    changeOnlineStatus(SIMOnlineStatus.LOGINED)
                                }
                                SIMStatus.ERROR -> {
                                    onLoginCallback?.onFail(
                                        SIMErrorCode.SYNC_FAIL,
                                        resource.message
                                    )
                                    onLoginCallback = null
                                }
                                else -> {}
                            }
                        })
                    }
                    // Skips the failure branch below once the sync has been started.
                    return
                }
            }
        }
        // Any failed, empty or unparsable login result fails the pending callback.
        onLoginCallback?.onFail(-1, result?.message)
        onLoginCallback = null
    }

    // 登录后同步离线消息：有正在聊天的会话时先同步该会话，否则请求所有会话的离线消息
    private fun syncOfflineData(ctx: ChannelHandlerContext?) {
        SIMLog.i(TAG, "syncOfflineData: ${FIMOfflineMsgManager.isChattingSession()}")
        // Each call builds a new IoCoroutineScope, so loginCallback returns before the session
        // sync is sent.
        if (FIMOfflineMsgManager.isChattingSession()) {
            IoCoroutineScope().launch {
                FIMOfflineMsgManager.sendSyncOfflineMsg(ctx) // 发起同步消息
                // 支持所有会话的离线消息同步
                ctx?.let {
                    with(NettyExt) { it.sendSyncAllSessionOfflineMsg(
                        listOf(
                            SimpleSessionBean().apply {
                                sessionId = FIMOfflineMsgManager.chattingSessionId!!
                                sessionType = FIMOfflineMsgManager.chattingSessionType!!.value
                            }
                        )
                    ) }
                }
                // Cancels the scope this call created, since nothing else holds it.
                cancel()
            }
        } else {
            // With a null ctx nothing is sent.
            ctx?.let { with(NettyExt) { it.sendCmd(FIMCmdType.CMD_SYNC_SESSION) } } // 所有离线消息
        }
    }

    // 改变当前在线状态
    internal fun changeOnlineStatus(@SIMOnlineStatus status: Int) {
        SIMLog.d(
            TAG,
            "changeOnlineStatus, curConnectionStatus:  $curConnectionStatus  status: $status"
        )
        // For example, LOGINED followed by LOGINED notifies once, while LOGINED followed by
        // UN_LOGIN notifies twice.
        if (curConnectionStatus == null || curConnectionStatus != status) {
            // Observers run later on the main dispatcher, but curConnectionStatus below is updated
            // at once, before they run.
            MainScope().launch {
                onlineStatusObserverSet.forEach(action = { observer: SIMObserver<Int> ->
                    observer.onEvent(status)
                })
                cancel()
            }
            curConnectionStatus = status
        }
    }

    // 注册或注销在线状态监听
    fun registerOnlineStatusObserver(register: Boolean, observer: SIMObserver<Int>) {
        if (register) {
            onlineStatusObserverSet.add(observer)
        } else {
            onlineStatusObserverSet.remove(observer)
        }
    }

    // 设置开发者登录回调
    // 登录回调到外层业务
    fun setOnLoginCallback(onLoginCallback: SIMCallBack<String>) {
        // Replaces any pending callback, and the replaced one is never answered.
        this.onLoginCallback = onLoginCallback
    }

    // 退出登录
    fun logout() {
        SIMLog.d(TAG, "logout")
        changeOnlineStatus(SIMOnlineStatus.UN_LOGIN)
        exit()
    }

    // 被踢
    fun kickOut() {
        // Logs the account before exit clears the user info.
        SIMLog.i(TAG, "kickOut $curAccount")
        changeOnlineStatus(SIMOnlineStatus.KICK_OUT)
        exit()
    }

    // 退出
    private fun exit() {
        // The retry flag is cleared first, and the saved user is removed last, so the next
        // autoLogin finds nothing to restore.
        isNeedRetryConnect(false)
        PushManager.logout()
        FIMDatabaseManager.closeUserDb()
        SIMUserInfoManager.INSTANCE.clean()
        SocketManager.close()
        SIMSpUtils.removeKey(KEY_USER_INFO)
    }

    private fun isNeedRetryConnect(isNeedRetryConnect: Boolean) {
        this.needRetryConnect = isNeedRetryConnect
    }
}
