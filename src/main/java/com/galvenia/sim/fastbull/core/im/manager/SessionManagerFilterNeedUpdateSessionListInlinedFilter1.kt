package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * desc : 过滤已更新到本地的会话
 * 1.本地数据库不存在的会话 需要更新
 * 2.远程会话列表 与数据库会话一一校验
 * 3.远程会话与数据库相同 判断最后一条消息时间  如果本地最后一条消息与远端最后一条消息相同则无需更新
 *
 */
fun Flow<Pair<SessionEntity?, RemoteSessionBean>>.filterNeedUpdateSessionList() =
    filter {
        //1.本地无法找到此会话 或与远程会话不同
        if (it.first != it.second)
            // A missing local entry is null, which never equals the non-null remote bean, so new
            // sessions always pass.
            return@filter true
        //2.本地最后一条消息时间比远程的旧   需要更新
        if ((it.second?.lastMessage?.time ?: 0) > (it.first?.lastMessageTime ?: 0)) {
            // Strictly newer only: remote 5 against local 5 is dropped.
            return@filter true
        }

        //3.不需要更新
        return@filter false
    }
