/*
 * Mutable holder for one member record; strings default to null, numbers to 0, muted to false.
 */
package com.galvenia.stl_chat_plugin.bean.team

/**
 * 群成员
 */
class STLChatTeamMember {
    var teamId: String? = null
    var userId: String? = null
    var createTime: Long = 0//入群时间
    var muted: Boolean = false//是否被禁言
    var type: Int = 0//STLTeamMemberType
    var invitor: String? = null//邀请人
    var teamNickName: String? = null//群昵称
    var extension: String? = null
}
