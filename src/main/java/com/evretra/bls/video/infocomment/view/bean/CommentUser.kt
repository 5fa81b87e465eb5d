/*
 * Profile fields of the replying user; all default to zero or empty.
 */
package com.evretra.bls.video.infocomment.view.bean

data class CommentUser(
    val uid:Int = 0,
    val headImg: String="",
    val avatarBackground: String="",
    val nickName: String="",
    val fxchatUid: Int=0,
    val initNickName: String=""
)//回复
