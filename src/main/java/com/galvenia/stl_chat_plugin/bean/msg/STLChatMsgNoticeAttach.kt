/*
 * Base notice attachment holding a mutable, nullable extension string; open for subclasses.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatMsgNoticeAttach(var extension: String?)
