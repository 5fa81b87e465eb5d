/*
 * Immutable pair of a keyword string and an STLChatIndexRecord.
 */
package com.galvenia.stl_chat_plugin.bean.msg

class STLChatMsgIndexRecord(val keyword: String, val record: STLChatIndexRecord)
