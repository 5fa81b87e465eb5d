/*
 * Plain holder of a group's server-side custom fields, all nullable and unset by default, except
 * two integer flags that start at 0.
 */
package com.evretra.bls.uilib.chat.bean

class TeamServerCustomInfo {
    var groupTag: String? = null
    var groupId: String? = null
    var groupCode: Int? = null
    var isAddFriend: Int? = null
    var groupScale: Int? = null
    var groupType: Int? = null
    var isOfficial: Int? = null
    var officialAccountsType: Int? = null
    var userId: Int? = null
    var hasVideoInfo = 0 //0 不含视频详情信息 1 含视频详情信息
    var hasPopupsNotice = 0
}
