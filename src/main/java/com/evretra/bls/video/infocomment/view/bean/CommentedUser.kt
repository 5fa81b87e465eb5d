/*
 * The same profile fields for the user being replied to, empty by default.
 */
package com.evretra.bls.video.infocomment.view.bean

data class CommentedUser(
    val uid:Int = 0,
    val headImg: String="",
    val avatarBackground: String="",
    val nickName: String="",
    val fxchatUid: Int=0,
    val initNickName: String=""
)//被回复
