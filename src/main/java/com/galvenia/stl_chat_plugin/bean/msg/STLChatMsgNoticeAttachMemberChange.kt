/*
 * Notice attachment that adds a nullable list of possibly null targets and a source id, and passes
 * extension to the base constructor.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatMsgNoticeAttachMemberChange(var targets: List<String?>?,
                                              extension: String?,
                                              var sourceId: String?,) :
    STLChatMsgNoticeAttach(extension)
