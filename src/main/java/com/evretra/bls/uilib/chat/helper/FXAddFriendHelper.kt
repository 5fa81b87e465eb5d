package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.OnChannelResult
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 添加好友：申请由 Flutter 侧完成，申请状态变化通过 [AddFriendEventListener] 分发给原生页面
 */
object FXAddFriendHelper {

    interface AddFriendEventListener {
        /**
         * @param applyStatus 见 FXApplyStatus
         */
        fun onApplyStatusChanged(userId: Int, applyStatus: Int)
    }

    private val listeners = CopyOnWriteArraySet<AddFriendEventListener>()

    fun registerListener(listener: AddFriendEventListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: AddFriendEventListener) {
        listeners.remove(listener)
    }

    /**
     * 发起添加好友，挂起直到 Flutter 返回结果码；返回 0 表示对方不允许添加好友
     */
    suspend fun performAddFriend(userId: Int): Int = withContext(Dispatchers.Main) {
        suspendCoroutine {
            BlsFlutter.flutterBoostBinding.chatMessageChannel.performAddFriend(userId, object : OnChannelResult<Int>() {
                override fun onSuccess(result: Int) {
                    it.resume(result)
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    it.resume(-1)
                }

                override fun notImplemented() {
                    it.resume(-1)
                }
            })
        }
    }

    /**
     * Flutter 侧好友申请状态变化：userId 为用户ID，sessionType 携带申请状态；不是数字时不分发
     */
    fun handleFriendRequestEvent(userId: String, sessionType: String) {
        val uid = userId.toIntOrNull() ?: return
        val applyStatus = sessionType.toIntOrNull() ?: return
        listeners.forEach { it.onApplyStatusChanged(uid, applyStatus) }
    }
}
