/*
 * Team invite data: groupId and invitorNickName default to empty strings, while appType and
 * inviteUserId are required.
 */
package com.evretra.bls.chat.personal.about.bean

data class TeamMemberInviteBean  constructor(val groupId: String ="",
                                             val appType: Int,
                                             val inviteUserId: Int,
                                             var invitorNickName: String = "") //邀请人用户昵称
