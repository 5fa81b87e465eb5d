/*
 * Group mute record with end time and optional manager and member ids.
 */
package com.evretra.bls.chat.common.bean

data class GroupMuteMember(val groupId: String, val endTime: Long, val managerId: String?, val memberId: String?)
