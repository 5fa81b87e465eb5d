package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.IMFullSession

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.toList

/**
 * desc : 查询需要更新的会话 并派发通知
 *
 * @param sessions 所有发生变化的会话
 * @param needUpdateTeamSessionIds 无法直接从推送消息获取最新状态的群组ID列表
 */
internal suspend fun notifyUpdatedSessions(
    sessions: List<IMFullSession>,
    needUpdateTeamSessionIds: List<String>
) {
    //过滤需要更新的会话
    val updateSessions = sessions.asFlow().filter {
        //无法直接从推送消息中获取最新状态的会话 直接认为是需要更新的
        if (needUpdateTeamSessionIds.contains(it.session?.sessionId)) {
            // Listed team sessions are updated even when a last message is present.
            return@filter true
        }
        //本地会话未指定lastMessage,需要更新
        if (null == it.lastMsg) {
             return@filter true
        }

        false
    }.toList()
    // An empty result dispatches nothing, so no notification is sent when nothing changed.
    if (updateSessions.isNotEmpty()) {
        //更新会话
        SessionManager.notifySession(updateSessions)
    }
}
