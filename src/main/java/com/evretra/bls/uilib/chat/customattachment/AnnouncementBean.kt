/*
 * Holds one group announcement: its text, image, type codes, pinned and popup flags, post time,
 * update timestamp and owner ids.
 */
package com.evretra.bls.uilib.chat.customattachment

data class AnnouncementBean(
    val content: String?,
    val groupCode: Int,
    val groupId: String,
    val id: String,
    val imgUrl: String,
    val isTop: Boolean,
    val noticeType: Int,
    val popups: Boolean,
    val postTime: String,
    val teamId: String,
    val updateTimestamp: Long,
    val userId: Int
)
