package com.evretra.bls.uilib.chat.helper

import android.content.Context
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.galvenia.sim.base.bean.SIMMessage

/**
 * 游客发消息的限制: 游客最多发 FXUserInfo.visitorMsgCount 条消息 (本次登录内计数), 超过后提示登录.
 * 非游客不受限制.
 */
object FXVisitorMsgLimitHelper {

    /** 本次登录已发送的消息数 */
    @Volatile
    private var sentCount = 0

    private val loginListener = object : FXUserHelper.OnLoginStatusChangeListener {
        override fun onLoginStatusChange(loginStatus: Int, user: com.evretra.bls.uilib.chat.bean.FXUserInfo?) {
            sentCount = 0
        }
    }

    init {
        FXUserHelper.addOnLoginStatusChangeListener(loginListener)
    }

    /**
     * 游客是否还能发消息 (message 为要发/转发的消息, 只用于区分调用场景)
     */
    @JvmOverloads
    fun isAllowedVisitorSendMsg(message: SIMMessage? = null): Boolean {
        if (!FXUserHelper.isVisitor()) return true
        val limit = FXUserHelper.getUser()?.visitorMsgCount ?: 0
        return sentCount < limit
    }

    /**
     * 游客发送成功一条消息后计数
     */
    fun addVisitorSendMsgCount(message: SIMMessage) {
        if (FXUserHelper.isVisitor()) sentCount++
    }

    /**
     * 提示游客登录: content 为提示文字, 确定后进入登录页
     */
    fun showLoginDialog(context: Context, content: String) {
        BlsAlertDialog(context, 1)
            .builder()
            .setMsg(content)
            .setPositiveButton(context.getString(R.string.okl_login)) { PageJumpUtil.startLogin(0) }
            .setNegativeButton(context.getString(R.string.common_cancel), null)
            .show()
    }
}
