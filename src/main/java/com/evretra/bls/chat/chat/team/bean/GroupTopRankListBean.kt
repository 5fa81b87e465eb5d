/*
 * Immutable holder for a group ranking result: ranked items, a total count, and account-presence
 * flags for the group and the user.
 */
package com.evretra.bls.chat.chat.team.bean

data class GroupTopRankListBean(
    val groupExistPublicAcct: Boolean,
    val groupExistAcct: Boolean,
    val itemList: List<TeamItem>,
    val total: Int,
    val userExistPublicAcct: Boolean,
    val userExistAcct: Boolean
)
