/*
 * Holds one friend entry for the list, with the letter tag used to group and sort it.
 */
package com.evretra.bls.chat.personal.social.bean

data class FriendTitleBean(
    val userId: String,
    val nickname: String? = "",
    val avatarUrl: String? = "",
    var tag: String = ""
)
