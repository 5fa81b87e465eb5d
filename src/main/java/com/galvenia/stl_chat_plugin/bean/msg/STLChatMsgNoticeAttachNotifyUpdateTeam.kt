/*
 * Team-update notice attachment whose constructor takes only extension; callers fill every other
 * field by assignment. Each field starts null, so null marks one that was not set. memberLimit is
 * the exception: it is a non-null Int starting at 0, so it cannot show absence.
 */
package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 更新群资料通知
 *
 */
class STLChatMsgNoticeAttachNotifyUpdateTeam(extension: String?) :
    STLChatMsgNoticeAttach(extension) {

    /**
     * 群名字
     */
    var teamName:String? = null

    /**
     * 群头像url
     */
    var avatarUrl:String? = null

    /**
     * 群简介
     */
    var introduce:String? = null

    /**
     * 加入群是不是要验证
     */
    var joinMode:Int? = null

    /**
     * 邀请人加群是不是要验证
     */
    var inviteMode:Int? = null

    /**
     * 被邀请人同意加群是不是要验证
     */
    var beInviteMode:Int? = null

    /**
     * 是不是全员禁言
     */
    var isAllMute:Boolean? = null

    /**
     * 群公告
     */
    var announcement:String? = null

    /**
     * json格式的客户端扩展字段
     */
    var clientCustomInfo:String? = null

    /**
     * json格式的服务端扩展字段
     */
    var serverCustomInfo:String? = null
    /**
     * Nullable Int like the other mode fields; it stays null unless assigned.
     */
    var updateInfoMode:Int? = null

    /**
     * 谁能修改群自定义类型字段
     */
    var updateClientCustomMode:Int? = null

    /**
     * 是否允许被加好友
     */
    var allowAddFriend:Boolean? = null

    /**
     * 通知提醒：更新人数限制
     */
    var memberLimit: Int = 0

}
