package com.galvenia.stl_chat_plugin.bean.team

class STLTeamInfo {
    var teamId: String? = null//群id
    var teamName: String? = null//群名称
    /**
     * Defaults to 0, which is STLTeamType.normal, though the field stays nullable.
     */
    var type: Int? = 0//群类型
    var createTime: Long = 0//群创建时间
    var introduce: String? = null//群简介
    var announcement: String? = null//群公告
    var memberNumber: Int = 0//群人数
    var memberLimit: Int = 0//群人数上限
    /**
     * Both custom info strings are free-form and are not parsed here.
     */
    var serverCustomInfo: String? = null
    var clientCustomInfo: String? = null

    //    群拥有者账号
    var owner: String? = null

    //    群消息通知状态
    var notifyStateForNewMsg: Int = 0

    //    群成员是否被禁言
    var inAllMute: Boolean = false

    //    群组验证方式,0表示允许任何人加群，1表示需要群主或管理员验证；2表示不允许任何人加入
    var joinMode: Int = 0

    //    群头像
    var avatarUrl: String? = null

    //    群缩略头像
    var thumbAvatarUrl: String? = null

    /**
     * All four permission modes default to 0, the consent-required or manager-only choice.
     */
    var beInviteMode: Int = STLTeamBeInviteMode.NeedAuth//被邀请人同意方式   被邀请人同意后才能加入群
    var inviteMode: Int = STLTeamInviteMode.Manager//	邀请他人模式	0:管理及以上邀请,1:所有人可以邀请
    var updateInfoMode: Int = STLTeamUpdateMode.Manager//	信息修改权	0:管理及以上可以修改,1:所有人可以修改
    var updateClientCustomMode: Int = STLTeamUpdateCustomMode.Manager//	修改自定义扩展权限	0:管理及以上可以修改,1:所有人可以修改
}
