/*
 * Holds a quoted message's id, sender, content, type and attachment, plus the replying message's
 * own text.
 */
package com.evretra.bls.uilib.chat.customattachment

data class ReferenceDataBean(
    //被引用的消息ID
    val referenceMsgId:String,
    //被引用的消息的发送者Id
    val referenceAccountId:String,
    //被引用的消息内容
    val referenceContent: String?,
    //被引用的消息类型
    val referenceObjectName:String?,
    //被引用的消息附件
    val referenceAttach:String?,
    //文本消息真实内容
    val content: String,
)
