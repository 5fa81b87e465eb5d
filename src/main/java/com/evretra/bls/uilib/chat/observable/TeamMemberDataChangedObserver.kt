/*
 * Callbacks that receive batches of SIMTeamMember objects: one for members deleted from storage
 * and one for member updates.
 */
package com.evretra.bls.uilib.chat.observable

import com.galvenia.sim.base.bean.SIMTeamMember

interface TeamMemberDataChangedObserver {

    /**
     * 从数据库删除群成员
     *
     * @param members
     */
    fun onRemoveTeamMember(members: List<SIMTeamMember>)


    /**
     * 更新群成员信息
     *
     * @param members
     */
    fun onUpdateTeamMember(members: List<SIMTeamMember>)

}
