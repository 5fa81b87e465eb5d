package com.galvenia.stl_chat_plugin.bean.msg

/**
 * 群成员禁言通知
 *
 */
class STLChatMsgNoticeAttachMuteMember(
    var isMute: Boolean,
    targets: MutableList<String>?,
    sourceId: String?,
    extension: String?
) :
    STLChatMsgNoticeAttachMemberChange(targets, extension, sourceId)
