/*
 * One row of the member picker list: a user and its selection flag.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.bean

import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

/**
 * 用于多人音视频通话选人列表使用的数据类
 */
class AvChatPickTeamMemberInfo {
    var user: SIMAVChatUser? = null
    var isSelected = false //记录列表中是否被选中的状态
}
