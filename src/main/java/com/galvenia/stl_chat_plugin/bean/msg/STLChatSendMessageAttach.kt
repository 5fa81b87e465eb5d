/*
 * Empty open base type that each send-attachment class extends.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatSendMessageAttach {

}
