/*
 * Describes a comment author: ids, initial and current nickname, avatar and background.
 */
package com.evretra.bls.uilib.module.news.entity

data class CommentUser(
    val uid: Long,
    val initNickName: String,
    val nickName: String,
    val headImg: String,
    val avatarBackground: String,
    val fxchatUid: Long
)
