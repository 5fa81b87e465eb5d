package com.galvenia.lib_avchat_ui.avchat.teamavchat.bean

/**
 * 音视频邀请成员参数
 */
open class IncrementInviteParams constructor(
    var roomId: String?,
    val mediaType: Int,
    var existedMembers: List<String>?, // 已存在成员
    var newMembers: List<String>?  // 新成员
) {

}
