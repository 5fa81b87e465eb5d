/*
 * Declares subscriptions to team changes, team member changes and team message receipts, each
 * taking a register flag and a lambda. In observeTeamMessageReceipt the lambda comes first, so
 * positional calls must follow that order.
 */
package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.SIMTeamMsgReceipt
import kotlin.Unit

interface SIMTeamServiceObserver {

    fun observeTeamUpdate(register: Boolean, observer: (List<SIMTeam>) -> Unit)

    /**
     * Removal delivers one SIMTeam per call, while updates and additions deliver lists.
     */
    fun observeTeamRemove(register: Boolean, observer: (SIMTeam) -> Unit)

    fun observeTeamAdded(register: Boolean, observer: (List<SIMTeam>) -> Unit)

    /**
     * 成员变化
     *
     * @param register
     * @param observer
     */
    fun observeMemberUpdate(register: Boolean, observer: (List<SIMTeamMember>) -> Unit)

    /**
     * 成员移除
     *
     * @param register
     * @param observer
     */
    fun observeMemberRemove(register: Boolean, observer: (List<SIMTeamMember>) -> Unit)

    /**
     * 群消息回执监听
     *
     * @param observer
     */
    fun observeTeamMessageReceipt(observer: (List<SIMTeamMsgReceipt>) -> Unit, register: Boolean)
}
