package com.evretra.bls.uilib.chat.observable

import com.galvenia.sim.base.bean.SIMTeam

/**
 * Both callbacks are no-ops by default, so implementers override only what they need.
 */
interface TeamDataChangedObserver {


    /**
     * 有新群加入，或者群属性有变更

     * @param teams 修改的群信息列表
     */
    fun onUpdateTeams(teams: List<SIMTeam>) {

    }

    /**
     * 解散群 或者群被回收
     * @param team 解散的群
     */
    fun onRemoveTeam(team: SIMTeam) {

    }
}
