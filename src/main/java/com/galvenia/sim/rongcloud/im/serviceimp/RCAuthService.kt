/*
 * Logs a user in to RongCloud and turns the SDK's connection events into SIM online status codes
 * for registered observers. login reuses an existing connection for the same account or else
 * connects with the token; loginSuccess then stores the user, opens the per-account database and
 * waits for one data sync before reporting success and LOGINED. The SDK listener lives only while
 * at least one observer is registered, and a status is forwarded only when it differs from the
 * last one sent.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMOnlineStatus
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.service.SIMAuthService
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.helper.RCSyncDataHelper
import com.galvenia.sim.rongcloud.utils.observeOnce
import io.rong.imlib.RongIMClient
import java.util.concurrent.CopyOnWriteArraySet

class RCAuthService : SIMAuthService {

    /**
     * Copy-on-write, so an observer can register or unregister during a broadcast without a
     * ConcurrentModificationException.
     */
    private val onlineStatusObserverSet = CopyOnWriteArraySet<SIMObserver<Int>>()

    // Maps RongCloud connection states to the online status codes reported to observers
    private val rcOnlineStatusObserver = RongIMClient.ConnectionStatusListener {
        SIMLog.d(
            TAG,
            "ConnectionStatusListener: code: ${it.value}  message:${it.message}" +
                "  account: ${RongIMClient.getInstance().currentUserId}  hasLogin: ${SIMUserInfoManager.INSTANCE.hasLogin}"
        )
        val status = when (it) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                // If the user manager does not report a login yet, CONNECTED still counts as
                // CONNECTING; loginSuccess sends LOGINED itself after its sync.
                if (SIMUserInfoManager.INSTANCE.hasLogin) {
                    val curAccount = RongIMClient.getInstance().currentUserId
                    // On a connect with a logged-in user, the database is reopened and data
                    // resynced for the SDK's current user id, without waiting for the sync result.
                    RCDatabase.init(curAccount)
                    RCSyncDataHelper.syncData(curAccount)
                    SIMOnlineStatus.LOGINED
                } else {
                    SIMOnlineStatus.CONNECTING
                }
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND,
            -> SIMOnlineStatus.CONNECTING
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT,
            -> SIMOnlineStatus.UN_LOGIN
            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> SIMOnlineStatus.NET_BROKEN
            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> SIMOnlineStatus.KICK_OUT
            RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT -> SIMOnlineStatus.TOKEN_ERROR
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED -> SIMOnlineStatus.FORBIDDEN
            else -> SIMOnlineStatus.UNDEFINE
        }
        changeOnlineStatus(status)
    }

    override fun login(account: String, token: String, result: SIMCallBack<String>?) {
        SIMLog.d(TAG, " start login , account: $account")
        // Connect is skipped only when the SDK is already connected as this same account; a
        // different user id or any other status goes through connect with the token.
        if (RongIMClient.getInstance().currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED &&
            RongIMClient.getInstance().currentUserId == account
        ) {
            loginSuccess(account, result)
            return
        }
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(account: String) {
                SIMLog.d(TAG, "RC connect success, $account")
                // 这里的 userId 可以在回调中获取到
                loginSuccess(account, result)
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                SIMLog.e(
                    TAG,
                    "RC login fail account: $account ,${errorCode?.value}"
                )
                // A null error code is reported as -1.
                result?.onFail(errorCode?.value ?: -1, "login failed")
            }

            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
                // do nothing
            }
        })
    }

    private fun loginSuccess(account: String, result: SIMCallBack<String>?) {
        SIMLog.d(TAG, "RC login success, $account")
        SIMUserInfoManager.INSTANCE.curUserInfo = SIMUserInfo(account)
        RCDatabase.init(account)
        // Success is reported only after the sync emits SUCCESS, and curUserInfo is then replaced
        // by the synced data; a status that is neither SUCCESS nor ERROR triggers no callback.
        RCSyncDataHelper.syncData(account).observeOnce {
            if (it.status === SIMStatus.SUCCESS) {
                SIMUserInfoManager.INSTANCE.curUserInfo = it.data!!
                result?.onSuccess(account)
                changeOnlineStatus(SIMOnlineStatus.LOGINED)
            } else if (it.status === SIMStatus.ERROR) {
                result?.onFail(SIMErrorCode.SYNC_FAIL, it.message)
            }
        }
    }

    override fun logout() {
        SIMLog.d(TAG, "logout")
        RongIMClient.getInstance().logout()
        SIMUserInfoManager.INSTANCE.clean()
        RCDatabase.closeUserDb()
    }

    /**
     * Last status sent to observers; it starts null, so the first status is always delivered.
     */
    private var curConnectionStatus: Int? = null
    private fun changeOnlineStatus(status: Int) {
        SIMLog.d(TAG, "changeOnlineStatus, curConnectionStatus:  $curConnectionStatus  status: $status")
        // Example: CONNECTING, CONNECTING, LOGINED notifies observers twice, once for CONNECTING
        // and once for LOGINED.
        if (curConnectionStatus == null || curConnectionStatus != status) {
            onlineStatusObserverSet.forEach { it.onEvent(status) }
            curConnectionStatus = status
        }
    }

    override fun registerOnlineStatusObserver(observer: SIMObserver<Int>) {
        // The SDK listener is installed only when the set goes from empty to one observer; later
        // registrations reuse it.
        if (onlineStatusObserverSet.isEmpty()) {
            RongIMClient.setConnectionStatusListener(rcOnlineStatusObserver)
        }
        onlineStatusObserverSet.add(observer)
    }

    override fun unregisterOnlineStatusObserver(observer: SIMObserver<Int>) {
        onlineStatusObserverSet.remove(observer)
        // Removing the last observer detaches the SDK listener; curConnectionStatus is kept, so
        // after a later registration only a status that differs from the old value is sent.
        if (onlineStatusObserverSet.isEmpty()) {
            RongIMClient.setConnectionStatusListener(null)
        }
    }
}

private const val TAG = "RCAuthService"
