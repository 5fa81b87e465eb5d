/*
 * Keeps two ordered registries of attachment parsers, one for built-in and one for custom message
 * types, on a lazily created shared instance. Each parse method hands the JSON to its own
 * registry's parsers in registration order. It returns the first non-null result, or null when the
 * input is null or no parser matches.
 */
package com.galvenia.sim.base.manager

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser

internal class SIMMsgAttachmentManager {
    /**
     * LinkedHashSet keeps registration order, which decides parser priority. Adding a parser
     * already present leaves its position unchanged.
     */
    private val msgAttachmentParserSet = LinkedHashSet<SIMMsgAttachmentParser>()
    private val customMsgAttachmentParserSet: MutableSet<SIMMsgAttachmentParser> = LinkedHashSet()

    companion object {
        // Kotlin's default lazy initializer is synchronized, so every caller gets the same
        // instance.
        val INSTANCE by lazy {
            SIMMsgAttachmentManager()
        }
    }

    /**
     * 注册用户自定义的消息的解析器，可注册多个，库内部会根据反序列化的结果，返回第一个不是null的结果
     *
     * 注册自定义消息的解析器
     */
    fun registerCustomAttachmentParser(parser: SIMMsgAttachmentParser) {
        customMsgAttachmentParserSet.add(parser)
    }

    fun registerMsgAttachmentParser(parser: SIMMsgAttachmentParser) {
        msgAttachmentParserSet.add(parser)
    }

    fun parseAttachment(json: String?): SIMMsgAttachment? {
        var result: SIMMsgAttachment? = null
        if (json == null) {
            return null
        }
        // Iteration stops at the first parser that returns non-null, so later parsers never see
        // that JSON.
        for (parser in msgAttachmentParserSet) {
            result = parser.parse(json)
            if (result != null) {
                break
            }
        }
        return result
    }

    fun parseCustomMsgAttachment(json: String?): SIMMsgAttachment? {
        var result: SIMMsgAttachment? = null
        if (json == null) {
            return null
        }
        for (parser in customMsgAttachmentParserSet) {
            result = parser.parse(json)
            if (result != null) {
                break
            }
        }
        return result
    }
}
