package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.chat.event.TotalUnreadCountChangeEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMSessionService
import com.galvenia.sim.base.service.SIMSessionServiceObserve
import com.galvenia.sim.sdk.SIMClient

/**
 * 聊天总未读数：会话变化时重新查询，通过 [TotalUnreadCountChangeEvent] 通知首页
 */
object FXTotalUnreadCountHelper {

    fun init() {
        SIMClient.getService(SIMSessionServiceObserve::class.java)
            .observeRecentSession(recentSessionObserver, true)
        SIMFriendUnreadCountHelper.init()
        refresh()
    }

    fun onDestroy() {
        SIMClient.getService(SIMSessionServiceObserve::class.java)
            .observeRecentSession(recentSessionObserver, false)
        SIMFriendUnreadCountHelper.onDestroy()
    }

    private val recentSessionObserver = SIMObserver<List<SIMRecentSession>> { refresh() }

    private fun refresh() {
        SIMClient.getService(SIMSessionService::class.java)
            .getTotalUnReadCount(object : SIMCallBack<Int> {
                override fun onSuccess(data: Int) {
                    EventBusUtil.post(TotalUnreadCountChangeEvent(data))
                }

                override fun onFail(code: Int, msg: String?) {
                }
            })
    }
}
