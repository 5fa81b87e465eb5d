package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.chat.bean.FXLoginStatus
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.bean.FXUserType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @desc 当前聊天用户: 登录状态 (由 flutter 端 UserChannel 推送) 与用户信息
 */
object FXUserHelper {

    interface OnLoginStatusChangeListener {
        fun onLoginStatusChange(@FXLoginStatus loginStatus: Int, user: FXUserInfo?)
    }

    private val listeners = CopyOnWriteArrayList<OnLoginStatusChangeListener>()

    @FXLoginStatus
    @Volatile
    var loginStatus: Int = FXLoginStatus.NOT_LOGIN
        private set

    @Volatile
    private var curUser: FXUserInfo? = null

    @get:JvmName("user")
    val user: FXUserInfo? get() = curUser

    @get:JvmName("userIdValue")
    val userId: Int get() = getUserId()

    @get:JvmName("accountIdValue")
    val accountId: String? get() = getAccountId()

    @get:JvmName("isLoginValue")
    val isLogin: Boolean get() = isLogin()

    @get:JvmName("isVisitorValue")
    val isVisitor: Boolean get() = isVisitor()

    fun getUser(): FXUserInfo? = curUser

    /** 当前用户的 fx 用户 id, 未登录为 0 */
    fun getUserId(): Int = curUser?.fxUserId ?: 0

    /** 当前用户的聊天账号 */
    fun getAccountId(): String? = curUser?.rongCloudId

    fun isLogin(): Boolean = loginStatus == FXLoginStatus.LOGGED && curUser != null

    fun isVisitor(): Boolean = curUser?.userType == FXUserType.visitor

    /** 当前用户是否为客服账号 */
    fun isCustomer(): Boolean {
        val account = getAccountId() ?: return false
        return SIMUserInfoHelper.isCustomer(SIMUserInfoHelper.getUserInfo(account))
    }

    fun addOnLoginStatusChangeListener(listener: OnLoginStatusChangeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnLoginStatusChangeListener(listener: OnLoginStatusChangeListener) {
        listeners.remove(listener)
    }

    /**
     * 登录状态改变, 只有已登录时保留用户信息
     */
    fun loginStatusChange(@FXLoginStatus status: Int, user: FXUserInfo?) {
        loginStatus = status
        if (status == FXLoginStatus.LOGGED) {
            curUser = user ?: curUser
        } else if (status != FXLoginStatus.LOGGING_IN && status != FXLoginStatus.FORBIDDEN) {
            curUser = null
        }
        for (listener in listeners) {
            listener.onLoginStatusChange(status, curUser ?: user)
        }
    }

    /**
     * 更新本地用户信息 (禁言结束时间, 昵称, 个人中心背景图, 头像), 为 null 的不变
     */
    fun updateUserInfo(muteEndTime: Long? = null,
                       nick: String? = null,
                       cameraPath: String? = null,
                       headImg: String? = null) {
        val u = curUser ?: return
        curUser = FXUserInfo(u.fxUserId, u.rongCloudId, u.rongToken,
                u.alias, u.cityCode, u.countryCode, u.defaultPassword, u.email, u.flagUrl, u.fxCode,
                u.headImg, u.lastChangePswTime, u.location,
                nick ?: u.nickName,
                muteEndTime ?: u.offChatEndTime,
                u.offChatTime, u.phoneCountryCode, u.phoneNumber, u.phoneRegionCode, u.provinceCode,
                u.pushTags, u.recommendType, u.serverTimestamp, u.sex, u.tradingMaxims,
                u.userBindPhoneStatus,
                cameraPath ?: u.userCenterImage,
                headImg ?: u.userHeadImg,
                u.userKey, u.userType, u.visitorMsgCount)
    }
}
