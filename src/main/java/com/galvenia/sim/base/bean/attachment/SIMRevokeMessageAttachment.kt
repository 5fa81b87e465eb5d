/*
 * Custom attachment for a recalled message, tagged RevokeMessage through the parent. It carries
 * the original message type, an optional notice text, the original attachment and the recall time.
 * Because recallContent has a default but comes before required parameters, callers who leave it
 * out must name the later arguments.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.constant.SIMCustomMsgType
import com.galvenia.sim.base.constant.SIMMsgType

/**
 * 消息撤回
 *
 * @param originalMsgType 原始消息类型
 * @param recallContent 撤回通知文案
 * @param originalMessageAttachment 原始消息的附件。注：用户撤回的消息不同附件有不同处理，如撤回了文本消息，那就只需要取出撤回的文本即可。如果想拿到撤回消息的附件，可根据此建议方式进行
 */
open class SIMRevokeMessageAttachment(
    val originalMsgType: SIMMsgType,
    val recallContent: String? = null,
    val originalMessageAttachment: SIMMsgAttachment?,
    val recallTime: Long
) : SIMCustomAttachment(SIMCustomMsgType.RevokeMessage) {

    /**
     * 转为 JSON
     */
    override fun toJson(): String {
        TODO("Not yet implemented")
    }

}
