/*
 * Base for every custom message attachment: subclasses supply packData and parseData for their own
 * payload, while toJson wraps it in the {type, data} envelope via CustomAttachParser. The parser
 * calls fromJson after creating an instance from the type, and session lists call getSummary for a
 * preview line.
 */
package com.evretra.bls.uilib.chat.customattachment

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.constant.SIMSessionType
import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义消息子类，必须实现此接口
 * @see CustomMsgType
 */
abstract class CustomAttachment(val type: Int) : SIMMsgAttachment {

    /**
     * 打包附带数据，格式：{"type" : type, "data" : data}
     */
    override fun toJson(): String {
        // type is fixed at construction and written into every envelope, so it must match the code
        // the parser maps back to this class.
        return CustomAttachParser.packData(type, packData())
    }

    @Throws(JSONException::class)
    fun fromJson(data: JSONObject) {
        // Public entry point that forwards to the protected parseData.
        parseData(data)
    }

    /**
     * 解析自定义消息json字段
     * @param data  从哪个字段开始解析
     */
    @Throws(JSONException::class)
    protected abstract fun parseData(data: JSONObject)

    /**
     * 打包自定义消息json字段
     */
    protected abstract fun packData(): JSONObject?

    /**
     *  获取session列表消息摘要
     */
    abstract suspend fun getSummary(sessionId: String?,
                                    sessionType: SIMSessionType?,
                                    senderAccount: String?,
                                    senderUserName: String?,
                                    msgContent: String?,
                                    latestExpansion: Map<String, String>?): CharSequence?

    /**
     * 被引用时展示的文字，默认为空
     */
    open fun getReferenceMessage(): CharSequence = ""

}
