package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.chat.event.NewFriendUnreadCountChangeEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.sim.base.service.SIMSystemMessageObserver
import com.galvenia.sim.base.service.SIMSystemNotificationService
import com.galvenia.sim.sdk.SIMClient

/**
 * 好友申请（AddFriend 系统通知）未读数：保存最近一次查到的值，变化时发送 [NewFriendUnreadCountChangeEvent]
 */
object SIMFriendUnreadCountHelper {

    @Volatile
    private var unreadCount = 0

    private val types = listOf(SIMSystemNotificationType.AddFriend)

    fun init() {
        SIMClient.getService(SIMSystemMessageObserver::class.java)
            .observeUnreadCountChange(unreadCountObserver, true)
        refresh()
    }

    fun onDestroy() {
        SIMClient.getService(SIMSystemMessageObserver::class.java)
            .observeUnreadCountChange(unreadCountObserver, false)
    }

    fun getUnreadCount(): Int = unreadCount

    /**
     * 清零好友申请未读数
     */
    fun resetFriendUnreadCount() {
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .resetSystemMessageUnreadCountByType(types, object : SIMCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    update(0)
                }

                override fun onFail(code: Int, msg: String?) {
                }
            })
    }

    private val unreadCountObserver = SIMObserver<Int> { refresh() }

    private fun refresh() {
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .querySystemMessageUnreadByType(types, object : SIMCallBack<Int> {
                override fun onSuccess(data: Int) {
                    update(data)
                }

                override fun onFail(code: Int, msg: String?) {
                }
            })
    }

    private fun update(count: Int) {
        unreadCount = count
        EventBusUtil.post(NewFriendUnreadCountChangeEvent(count))
    }
}
