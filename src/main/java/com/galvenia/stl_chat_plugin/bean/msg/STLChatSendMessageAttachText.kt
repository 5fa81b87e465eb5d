/*
 * Send attachment carrying a required, non-null text content string.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttachText(var content:String) : STLChatSendMessageAttach()
